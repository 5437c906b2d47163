import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class MobileScorer extends MIDlet implements CommandListener{

    private Form form;
    private Display display;
    private TextField t1b;//team 1 inputbox
    private TextField t2b;//team 2 inputbox
    private TextField tob;//total overs inputbox
    private TextField sb;//striker begins 1st ball ipb
    private TextField nsb;//non striker begins 1st ball ipb
    private TextField bob;//bowler begins 1st over ipb
    private TextField rbb;//run box
    private TextField chb;//choice box in extras
    private TextField pcb;//pitch crossing box in wicket
    private TextField flb;//fielder ipb in wicket(cat so)
    private TextField nbb;//new batsman ipb in wicket
    private TextField obb;//out batsman ipb in runout
    private TextField oeb;//out end ipb in runout
    private TextField crb;
    private TextField bob1;
    private TextField mwic;//max wic ipb in max wic
    private TextField wrt;//who retd ipb in ret hurt
    private Command start;//sumbit cmd after form1
    private Command go;//go cmd after score card in score
    private Command submit;//sumbit cmd in starting form 2
    private Command t1bat;//team 1 batting cmd in score card
    private Command t2bat;//team 2 batting cmd
    private Command t1bow;//team 1 bowling cmd
    private Command t2bow;//team 2 bowling cmd
    private Command exc;//sumbit cmd in extras
    private Command wicc;//sumbit cmd in wicket
    private Command rok;//sumbit cmd from runout inp
    private Command done;//sumbit cmd from newbat inp
    private Command bok;//sumbit cmd from bowl to bowl inp
    private Command bac;//back cmd from bat,bowl sumry to scrcrd
    private Command more;//bat scr det cmd
    private Command nexc;//"next" cmd in more
    private Command nexbc;//"next" cmd in bowdet
    private Command secin;//"2ndinn" cmd after 1st inn
    private Command opt;//"RR Format" cmd in scrrcrd
    private Command tchb;//"chng bowl" cmd in scrrcrd
    private Command rh;//"retd hurt" cmd in scrrcrd
    private Command rets;//"retd hurt ok" cmd in retd hurt inp
    private Command newk;
    private Command help;//"help" cmd in scrrcrd

    String team1,team2,bat[][],bow,bowl[][],bup[][][],pc,fc,bats[][],team[];//respective strs
    /**
     * batd holds, per innings and batsman, runs at index 7 and balls faced at index 8, with lower
     * indices counting balls by the runs scored off them (0, 1, 2, 3, 4 and 6 are shown in the
     * detail view). bowd holds legal balls at 0, runs conceded at 1, wickets at 2 and extras at 3.
     */
    int to,in=-1,l=0,m=1,totrun[],wic[],ov,ball,batd[][][],rb,ove,balle,bowd[][][],z,bc[],ano=0,anow=0,anoe,ch,extras[],ros=0,nex,sin,nexb,end=0,desf=0,tw,c[],rt[],max[],hnow=0,res=0,nb=0,legb=0,desg,desw=0;
    //input ints:
    //to:total overs;
    //2Dstrings:
    //bat:max bat*inns length;
    //bowl:max bowler*inns length;bup:batup corres to bat *inns size;bats:staus corresto bat *inns;
    //1Dstrings
    //team:2 inn;
    //1D ints:
    //ov:no of over in each inn;ball:bawlsin an over in each inn;totrun:no of runs scored in each
    //inn;wic:no of wic in ea inn;l:leftbat;m:rightbat;ros:runoutstatus;nex:bat for next bat;sin:destinedsaniinn;
    //nexb:bowl for next bow;max:max batman n an ininn;c:cmd priorities 4;rt:retd hurt n an inn;tw:max wic alloed for team;
    //2D ints:batd:[innu4rm bat][batsi][9 score det];bowd:[inn][bowler][5 bowl det];
    public MobileScorer()
    {
        start=new Command("START",Command.OK,2);
        submit=new Command("SUBMIT",Command.OK,2);
        exc=new Command("EXSUB",Command.OK,2);
        wicc=new Command("WCSUB",Command.OK,2);
        done=new Command("DONE",Command.OK,2);
        rok=new Command("R-OK",Command.OK,2);
        more=new Command("MORE",Command.OK,2);
        bac=new Command("SCORE",Command.BACK,2);
        nexc=new Command("NEXT",Command.OK,2);
        nexbc=new Command("NEXTB",Command.OK,2);
        secin=new Command("2NDIN",Command.OK,2);
        nbb=new TextField("NEW BATSMAN","",30,TextField.ANY);
    }
    public void startApp()
    {
        bat=new String[2][12];bats=new String[2][12];bowl=new String[2][12];batd=new int [2][12][9];bowd=new int[2][12][5];
        bup=new String[2][12][3];team=new String[2];totrun=new int [2];wic=new int [2];extras=new int [2];bc=new int[2];
        c=new int[4];rt=new int[2];max=new int [2];
        for(int x=0;x<2;x++)
            for(int y=0;y<12;y++)
            { bats[x][y]="   ";
            bup[x][y][0]="  ";
            bup[x][y][1]="  ";}
        anoe=0;
        formshow();
    }
    public void pauseApp()
    {}
    public void destroyApp(boolean b)
    {notifyDestroyed();}
    public void starinp()
    {boolean ch=true;
    display=Display.getDisplay(this);team1=t1b.getString();team2=t2b.getString();
    team[0]=team1;team[1]=team2;
    // Team names are padded to 10 characters with spaces.
    for(int i=0;i<2;i++)
        while(team[i].length()<10)
            team[i]=new StringBuffer().append(team[i]).append(" ").toString();
    // Non-numeric overs or max wickets show the first form again.
    try{to=Integer.parseInt(tob.getString());tw=Integer.parseInt(mwic.getString());}catch(NumberFormatException a){ch=false;formshow();}
    if(ch==true )callinn();
    }

    public void formshow()
    {//handles insert of all common input for both ininns;
    t1b= new TextField("TEAM 1","", 6, TextField.ANY);
    t2b= new TextField("TEAM 2","", 6, TextField.ANY);tob= new TextField("OVERS","", 2, TextField.NUMERIC);
    mwic= new TextField("MAX.WIC","", 2, TextField.NUMERIC);
    display=Display.getDisplay(this);
    Form form=new Form("MSCORER");
    form.append(t1b);form.append(t2b);form.append(tob);form.append(mwic);form.addCommand(start);form.setCommandListener(this);display.setCurrent(form);
    }
    public void callinn()
    {//calls common input for new inns;
    // in starts at -1, so the first call opens innings 0. l=0 and m=1 are the openers, and
    // max[in]=2 counts them.
    in++;l=0;m=1;z=0;end=0;max[in]=2;bc[in]=0;
    // c holds the priorities of the four team commands, and lower values are listed first. In
    // innings 1, team 2 Bat (0) and team 1 Bowl (1) move to the front.
    if(in==0) for(int i=4;i<=7;i++) c[i-4]=i;
    else{c[2]=0;c[3]=1;c[0]=2;c[1]=3;}
    ov=0;ball=0;sb= new TextField("STRIKER","", 6, TextField.ANY);
    nsb= new TextField("NON STRIKER","", 6, TextField.ANY);
    bob= new TextField("BOWLER","", 6, TextField.ANY);
    display=Display.getDisplay(this);
    Form form=new Form("STARTINN");
    form.append(sb);form.append(nsb);form.append(bob);form.addCommand(submit);form.setCommandListener(this);display.setCurrent(form);
    }
    public void sinnp()
    {display=Display.getDisplay(this);bat[in][l]=sb.getString();bat[in][m]=nsb.getString();bow=bob.getString();
    // Opener names are padded to 8 characters, the same padding retbat applies, so a returning
    // batsman's name compares equal.
    for(int i=0;i<2;i++)
        while(bat[in][i].length()<8)
            bat[in][i]=new StringBuffer().append(bat[in][i]).append(" ").toString();
    bow=bob.getString();findbowler();
    }
    public void scorecard()
    {if(totrun[1]<=totrun[0]&& res==0){
    rbb= new TextField("RUN","", 2, TextField.NUMERIC);
    go=new Command("GO",Command.OK,2);
    opt=new Command("RR Format",Command.BACK,9);
    t1bat=new Command(new StringBuffer().append(team1).append(" Bat").toString(),Command.BACK,c[0]);
    t2bow=new Command(new StringBuffer().append(team2).append(" Bowl").toString(),Command.BACK,c[1]);
    t2bat=new Command(new StringBuffer().append(team2).append(" Bat").toString(),Command.BACK,c[2]);
    t1bow=new Command(new StringBuffer().append(team1).append(" Bowl").toString(),Command.BACK,c[3]);
    tchb=new Command("ChangeBowl",Command.BACK,8);
    rh=new Command("RetdHurt",Command.BACK,9);
    help=new Command("Help",Command.BACK,10);
    display=Display.getDisplay(this);
    Form form=new Form("SCORER");
    form.append(team[in]);for(int i=0;i< 8 -team[in].length();i++) form.append(" ");form.append(new StringBuffer().append(totrun[in]).append(" / ").append(wic[in]).toString());form.append(new StringBuffer().append("\novers   ").append(ov).append(" . ").append(ball).toString());
    if( desf==0 ||in==0){form.append(new StringBuffer().append("\n\n").append(bat[in][l]).toString());form.append(new StringBuffer().append(batd[in][l][7]).append(" ( ").append(batd[in][l][8]).append(" ) ").toString());
    form.append(new StringBuffer().append("\n").append(bat[in][m]).toString());form.append(new StringBuffer().append(batd[in][m][7]).append(" ( ").append(batd[in][m][8]).append(" ) ").toString());}
    // For example, to=20, ov=15 and ball=2 leave 120-92=28 balls.
    if( desf==1&& in==1){form.append(new StringBuffer().append("\n\nTo Win     ").append((totrun[0]-totrun[1])+1).toString());form.append(new StringBuffer().append("\nBalls rem   ").append(to*6-(ov*6+ball)).toString());}
    form.append("\n");form.append(rbb);form.addCommand(go);form.addCommand(t1bat);form.addCommand(t2bow);form.addCommand(t2bat);form.addCommand(t1bow);form.addCommand(tchb);form.addCommand(opt);form.addCommand(rh);form.addCommand(help);form.setCommandListener(this);
    display.setCurrent(form);
    }
    else result();
    }

    public void getrun()
    {boolean ch=true;
    try{rb=Integer.parseInt(rbb.getString());}catch(NumberFormatException a){ch=false;scorecard();}
    if(ch==true){
    if(rb<9 ){ batd[in][l][7]+=rb;batd[in][l][8]++;if(rb<7)batd[in][l][rb]++;bowd[in][z][1]+=rb;totrun[in]+=rb;updateball();}
    if(rb==20)extras();//appropriate wrappers;
    if(rb==30)wicket();
    if(rb==40)runout();
    }
    }//according to input calls appropriate wrappers &functions;

    public void extras()
    {rbb= new TextField("RUN","", 2, TextField.NUMERIC);
    chb= new TextField("CHOICE","", 1, TextField.NUMERIC);
    display=Display.getDisplay(this);
    Form form=new Form("EXTRAS");
    form.append("1.WIDE\n");form.append("2.NOBALL\n");form.append("3.LEGBYE\n");form.append("4.BYE\n");form.append(chb);form.append(rbb);form.addCommand(exc);form.setCommandListener(this);display.setCurrent(form);
    }
    public void exinp()
    {int r=0,ch2=0;boolean valid=true;
    try{ch=Integer.parseInt(chb.getString());r=Integer.parseInt(rbb.getString());}catch(NumberFormatException a){valid=false;extras();}
    if(valid==true){
    // A value of 10 or more is a chained code (20, 30 or 40) for the same delivery. ano=1 holds
    // off updateball until the chain ends, and the code itself adds no runs.
    if(r<10)rb=r;else{ano=1;rb=0;}
    // A wide adds its runs plus one penalty to extras and to the bowler. anow=1 stops updateball
    // from closing the over on a ball that does not count: a wide as the first ball takes ball
    // from 0 to -1, updateball brings it back to 0, and 0%6==0 would otherwise end the over. anoe
    // is set when an earlier extra on the same delivery has already rolled the ball back, so it is
    // not rolled back twice.
    if(ch==1){if(anoe==0){ball--;bowd[in][z][0]--;}anow=1;extras[in]+=rb+1;bowd[in][z][3]+=rb+1;totrun[in]+=rb+1;bowd[in][z][1]+=rb+1;ch2=1;System.out.println("jhghy"+ch2);}//WIDE
    // A no-ball charges one extra to the bowler but credits rb to the striker and counts a ball
    // faced.
    if(ch==2){if(anoe==0){ ball--;bowd[in][z][0]--;} anow=1;extras[in]+=1;bowd[in][z][3]+=1;bowd[in][z][1]+=rb+1;totrun[in]+=rb+1;batd[in][l][7]+=rb;batd[in][l][8]++;if(rb<7)batd[in][l][rb]++;}//NOBALL;
    // Byes and leg byes go to extras. The striker gets a dot and also a ball faced, unless that
    // ball was already counted earlier in the chain.
    if(ch==3||ch==4){extras[in]+=rb;bowd[in][z][3]+=rb;bowd[in][z][1]+=rb;totrun[in]+=rb;if(anoe==0)batd[in][l][8]++;batd[in][l][0]++;ch2=1;}//legbyebye;
    // Only a plain run value closes the delivery here. Chained codes carry on in another form.
    if(ano==0){anoe=0;updateball();}// appropriate wrappers according to jobs which are common to all ext;
    else if(r==20){ano=0;anoe=1;extras();}
    else if(r==40){desw=ch;desg=ch2;runout();}
    else if(r==30){wiinp();}
    }
    }

    public void wicket()
    {rb=0;ros=0;chb= new TextField("CHOICE","", 1, TextField.NUMERIC);
    display=Display.getDisplay(this);
    Form form=new Form("WICKET");
    form.append("1.BOWLED\n");form.append("2.STUMPED\n");form.append("3.LEGBEFORE\n");form.append("4.C&B\n");form.append("5.CAT.OTH\n");form.append(chb);form.addCommand(wicc);form.setCommandListener(this);display.setCurrent(form);
    }
    public void wiinp()
    {boolean valid=true;
    pcb= new TextField("Pitch Cross(Y/N)?","", 1, TextField.ANY);
    flb= new TextField("FIELDER","", 30, TextField.ANY);
    nbb= new TextField("NEW BATSMAN","", 30, TextField.ANY);
    // The bowler's wicket, a dot and a ball faced are counted once the mode of dismissal is chosen.
    if(ros==0&&ano==0)try{ch=Integer.parseInt(chb.getString());bowd[in][z][2]++;batd[in][l][0]++;batd[in][l][8]++;}catch(NumberFormatException a){valid=false;wicket();}
    if(valid==true){
    // A runout forces ch=0. A wicket chained from the extras form without a runout is recorded as
    // a stumping (ch=2).
    wic[in]++;if(ros==1)ch=0;if(ano==1){ano=0;if(ros==0)ch=2;}
    // When the last allowed wicket falls, no new batsman is asked for. Bowled, lbw and c&b need no
    // further input and finish at once.
    if(wic[in]!=tw){
    display=Display.getDisplay(this);
    Form form=new Form("NEWBAT");
    if((ch==4||ch==5)&&ros==0)form.append(pcb);if(ch==5||ch==2||ros==1)form.append(flb);if(wic[in]!=tw)form.append(nbb);
    form.addCommand(done);form.setCommandListener(this);display.setCurrent(form);
    }
    else{
    if(ch==1||ch==3||ch==4)getnewb();
    else if(ch==2||ch==5||ros==1){
    display=Display.getDisplay(this);
    Form form=new Form("NEWBAT");
    form.append(flb);
    form.addCommand(done);form.setCommandListener(this);display.setCurrent(form);
    }
    }
    }
    }
    public void getnewb()
    {if(wic[in]!=tw&&(ch==4||ch==5)){pc=pcb.getString();if(pc.equalsIgnoreCase("y")){ rb=1;}}
    if(ch==2||ch==4||ch==5)fc=flb.getString();
    bup[in][l][0]=" ";if(ros==0){
    bup[in][l][0]=new StringBuffer().append("b ").append(bow).toString();
    if(ch==1)bats[in][l]="(B)";if(ch==2){ bats[in][l]="(S)";bup[in][l][1]=new StringBuffer().append("st ").append(fc).toString();}
    else if(ch==4){ bats[in][l]="(C)";bup[in][l][0]=new StringBuffer().append("c&b ").append(bow).toString();}
    else if(ch==5){ bats[in][l]="(C)";bup[in][l][1]=new StringBuffer().append("c ").append(fc).toString();}
    else if(ch==3)bats[in][l]="(L)";}
    else{bats[in][l]="(R)";bup[in][l][1]=new StringBuffer().append("RO ").append(flb.getString()).toString();}
    ros=0;
    if(wic[in]!=tw)retbat();
    else {end=1;anoe=0;updateball();}//ends inn if max wic attained;
    }
    public void runout()
    {ros=1;rb=0;legb=desg;
    rbb= new TextField("RUN","", 2, TextField.NUMERIC);
    oeb= new TextField("WHICH END (1/2)?","", 1, TextField.NUMERIC);
    obb= new TextField("WHO'S OUT(1/2)?","", 1, TextField.NUMERIC);
    display=Display.getDisplay(this);
    Form form=new Form("RUNOUT");
    form.append(new StringBuffer().append("1. ").append(bat[in][l]).toString());form.append(new StringBuffer().append("\n2. ").append(bat[in][m]).toString());form.append(obb);
    form.append("\n1.STRIKER END");form.append("\n2.NONSTRIKER END");form.append(oeb);form.append(rbb);form.addCommand(rok);form.setCommandListener(this);display.setCurrent(form);

    }
    public void runip()
    {int r=0,ob=0,oe=0;boolean  ch=true;
    try{r=Integer.parseInt(rbb.getString());ob=Integer.parseInt(obb.getString());oe=Integer.parseInt(oeb.getString());}catch(NumberFormatException a){ch=false;runout();}
    if(ch==true){
    // desw is the extras choice that led here (1 wide, 2 no-ball). A no-ball already counted a dot
    // at index 0, which is undone. legb is nonzero after a wide, bye or leg bye, so those runs go
    // to extras instead of the batsman. ano==0 means the runout came straight from the run box, so
    // the ball faced is counted here.
    totrun[in]+=r;if(desw!=1&&r<7)batd[in][l][r]++;if(desw==2)batd[in][l][0]--;if(ano==0)batd[in][l][8]++;if(ano!=0&&legb!=0){extras[in]+=r;bowd[in][z][3]+=r;}else batd[in][l][7]+=r;bowd[in][z][1]+=r;//update runs for wide but not for bat;
    // getnewb and retbat always replace slot l, so a non-striker who is out is swapped into l
    // first.
    if(ob==2)swap();//if r if batsman is runout then continue(swap again)
    // rb=1 is odd, so updateball swaps after the new batsman enters l. This puts him at the
    // non-striker end.
    if(oe==2)rb=1;
    desw=0;
    wiinp();//switch to wicket inp;
    }
    }
    public void updateball()
    {ball++;bowd[in][z][0]++;if( rb%2!=0)swap();
    if((ball%6==0&&anow!=1)||end!=0){//ends over awards ov, ini pos of bat & bowl;
    // The over closes after six counted balls. An innings that ends mid-over keeps its part over.
    // Strike changes and a new bowler is asked for unless all overs are bowled or the innings ended.
    if(ball%6==0||end==1){
    if(ball%6==0&&anow!=1){ball=0;ov++;}if(ov!=to&&end!=1){swap();newbowler();}//new bowler awarded after in~0;
    else{if(in==0)finres();if(in==1)result();
    }
    }
    }
    else { anow=0;scorecard();}//if continue;
    }

    public void swap()
    {int t=l;l=m;m=t;//swaps bats(mutual);
    }
    public void newbowler()
    {
    bob= new TextField("NEW BOWLER","", 30, TextField.ANY);
    bok=new Command("B-OK",Command.OK,2);
    display=Display.getDisplay(this);
    Form form=new Form("NEW BOWL");
    form.append(bob);form.addCommand(bok);form.setCommandListener(this);display.setCurrent(form);
    }
    public void findbowler()
    {int  flag=0;bow=bob.getString();
    for(int i=0;i<bc[in];i++)
        if(bow.equalsIgnoreCase(bowl[in][i])){z=i;flag=1;break;}
    // Names match regardless of case, so a returning bowler keeps his figures. A new name takes
    // the next index.
    if(flag==0) { z=bc[in];bowl[in][bc[in]++]=bow;}
    scorecard();
    }

    public void finres()
    {ove=ov;balle=ball;//saves ov n ball of 1st inn for scorecard;
    display=Display.getDisplay(this);
    Form form=new Form("END");
    form.append("\n\n INN ENDS\n");
    form.append(new StringBuffer().append("\n").append(team1).append("  ").append(totrun[0]).append(" / ").append(wic[0]).toString());
    form.append("\n\n\n--(c) Sample Author--");
    form.append("\n----00ABC000----");
    form.addCommand(secin);form.setCommandListener(this);display.setCurrent(form);
    }
    public void result()
    {res=1;
    display=Display.getDisplay(this);
    Form form=new Form("RESULT");
    if(totrun[0]>totrun[1]){form.append(new StringBuffer().append("\n\n").append(team1).append(" WIN BY ").append(totrun[0]-totrun[1]).append(" RUNS\n").toString());

    }
    else if(totrun[0]==totrun[1])form.append("\n\n     MATCH  TIED\n");
    else{form.append(new StringBuffer().append("\n\n").append(team2).append(" WIN BY ").append(tw-wic[1]).append(" WICKETS\n").toString());

    }
    form.append("\n\n\n--(c) Sample Author--");
    form.append("\n----00ABC000----");
    form.addCommand(t1bat);form.addCommand(t2bow);form.addCommand(t2bat);form.addCommand(t1bow);
    form.setCommandListener(this);display.setCurrent(form);
    }

    public void batupd()
    {nex=0;
    display=Display.getDisplay(this);
    Form form=new Form(new StringBuffer().append(team[sin]).append(" BATTING").toString());
    // In innings 0, only team 1 has batted.
    if(in==1||sin==0){
    float erun;
    int oov,oba;
    if(sin==in){
    // ball*0.167 stands in for ball/6. For example, 52 runs in 10.3 overs gives 52/10.501, about
    // 4.95.
    erun=totrun[sin]/(float)(ov+ball*0.167);
    oov=ov;
    oba=ball;
    }
    else{
    // ove and balle keep the first innings' final overs, because ov and ball restart for innings
    // 1.
    erun=totrun[sin]/(float)(ove+balle*0.167);
    oov=ove;
    oba=balle;
    }
    for(int i=0;i<max[sin];i++){
    form.append(bat[sin][i]);
    if(bats[sin][i].equals("   "))form.append(new StringBuffer().append(" *   ").append(batd[sin][i][7]).append(" ( ").append(batd[sin][i][8]).append(" ) \n").toString());
    else form.append(new StringBuffer().append(bats[sin][i]).append("  ").append(batd[sin][i][7]).append(" ( ").append(batd[sin][i][8]).append(" ) \n").toString());
    }
    form.append(new StringBuffer().append("\n\nExtras                ").append(extras[sin]).toString());
    form.append(new StringBuffer().append("\n").append(team[sin]).append("            ").append(totrun[sin]).append(" / ").append(wic[sin]).toString());
    form.append(new StringBuffer().append("\nOvers               ").append(oov).append(" . ").append(oba).toString());
    form.append(new StringBuffer().append("\nRunRate  ").append(erun).toString());
    }
    else form.append("YET TO BAT");
    form.addCommand(bac);form.addCommand(more);form.setCommandListener(this);
    display.setCurrent(form);//displays bat sumry of selected team;
    }
    public void bowupd(int b,int c)
    {
    // Stepping past the last bowler wraps back to the first.
    if(c>=bc[b]){c=0;nexb=0;}
    float erun;
    display=Display.getDisplay(this);
    Form form=new Form("BOW DET");
    if(in==1||sin==0){
    erun=(float)(bowd[b][c][1]/(bowd[b][c][0]*0.167));
    form.append(new StringBuffer().append(bowl[b][c]).append("\n").toString());
    // Legal balls are shown as overs . balls, so 27 balls reads 4 . 3.
    form.append(new StringBuffer().append("overs:  ").append(bowd[b][c][0]/6).append(" . ").append(bowd[b][c][0]%6).append("\n").toString());
    form.append(new StringBuffer().append("Runs :  ").append(bowd[b][c][1]).append("\n").toString());
    form.append(new StringBuffer().append("Wic  :  ").append(bowd[b][c][2]).append("\n").toString());
    form.append(new StringBuffer().append("Extra:  ").append(bowd[b][c][3]).append("\n").toString());
    form.append(new StringBuffer().append("Econ :  ").append(erun).toString());
    }
    else form.append("YET TO BOWL");
    form.addCommand(bac);form.addCommand(nexbc);form.setCommandListener(this);
    display.setCurrent(form);//displays bowl det of one bowler;
    }
    public void morebat()
    {display=Display.getDisplay(this);
    Form form=new Form("MORE");
    if(in==1||sin==0){
    // Stepping past the last batsman wraps back to the first.
    if(nex>=max[sin])nex=0;
    if(bats[sin][nex].equals("   "))form.append(new StringBuffer().append(bat[sin][nex]).append(" *   ").append(batd[sin][nex][7]).append(" ( ").append(batd[sin][nex][8]).append(" ) \n").toString());
    else form.append(new StringBuffer().append(bat[sin][nex]).append("  ").append(batd[sin][nex][7]).append(" ( ").append(batd[sin][nex][8]).append(" ) \n").toString());
    form.append(new StringBuffer().append(bup[sin][nex][0]).append("   ").append(bup[sin][nex][1]).append("\n\n").toString());
    form.append("0's     4's     6's\n");
    form.append(new StringBuffer().append(batd[sin][nex][0]).append("       ").append(batd[sin][nex][4]).append("        ").append(batd[sin][nex][6]).append("\n").toString());
    form.append("1's    2's    3's\n");
    form.append(new StringBuffer().append(batd[sin][nex][1]).append("       ").append(batd[sin][nex][2]).append("        ").append(batd[sin][nex][3]).append("\n").toString());
    form.append(new StringBuffer().append("S/R:   ").append((float)batd[sin][nex][7]/batd[sin][nex][8]*100).append("\n\n").toString());
    }
    else form.append("YET TO BAT");
    form.addCommand(bac);form.addCommand(nexc);form.setCommandListener(this);display.setCurrent(form);//displays det of one batsman;
    }
    public void rethurt()
    {wrt= new TextField("WHO'S RETD(1/2)?","", 1, TextField.NUMERIC);
    nbb= new TextField("NEW BATSMAN","", 30, TextField.ANY);
    rets=new Command("RT-OK",Command.OK,2);
    display=Display.getDisplay(this);
    Form form=new Form("RETD HURT");
    form.append(new StringBuffer().append("1. ").append(bat[in][l]).toString());form.append(new StringBuffer().append("\n2. ").append(bat[in][m]).toString());
    rt[in]=1;hnow=1;form.append(wrt);form.append(nbb);form.addCommand(rets);form.setCommandListener(this);display.setCurrent(form);
    }
    public void retbat()
    {boolean flag=true;String nb=nbb.getString();int j=0,wt=0;
    while(nb.length()<8)nb=new StringBuffer().append(nb).append(" ").toString();
    // Only after a retirement can the new name match an earlier batsman. In that case he returns
    // to his old slot and keeps his figures.
    if(rt[in]==1){//evaluate only if someone retired in this inn
    try{wt=Integer.parseInt(wrt.getString());}catch(NumberFormatException a){rethurt();return;}
    for(int i=0;i<max[in];i++)
        if(nb.equalsIgnoreCase(bat[in][i])){j=i;flag=false;break;}
    }
    // Otherwise the batsman takes the next free slot, and max[in] grows to include him.
    if(flag==true)j=max[in]++;
    if(hnow==1){//if retd hurt now
    // " (H) " marks retired hurt. "   " marks not out, which the summaries show with *.
    if(wt==1){bats[in][l]=" (H) ";l=j;bats[in][l]="   ";}
    else {bats[in][m]=" (H) ";m=j;bats[in][m]="   ";}
    hnow=0;
    if(flag==true)bat[in][j]=nb;
    scorecard();//name is stored only for a new batsman
    }

    else{l=j;bat[in][l]=nb;bats[in][l]="   ";
    end=0;//newbatsman
    anoe=0;updateball();}
    }
    public void help()
    {display=Display.getDisplay(this);
    Form form=new Form("HELP");
    form.append("options\n\n");form.append("Enter Run as\n");form.append("20--Extras\n");form.append("30--Wicket\n");form.append("40--Runout\n");
    form.append("\nEx:Runout in Noball Which is a Legbye:\n");form.append("2-20 in Extras then 3-40 in Extras then <Legbye Run> in Runout\n");form.addCommand(bac);form.setCommandListener(this);display.setCurrent(form);
    }
    public void commandAction(Command c, Displayable d)
    {String label=c.getLabel();
    // Commands are dispatched by their label text. Team commands are matched by rebuilding their
    // labels from the team names.
    if(label.equals("START"))
    {
    starinp();}
    if (label.equals("SUBMIT"))
    {
    sinnp();}
    if (label.equals("GO"))
    {

    getrun();}
    if (label.equals(new StringBuffer().append(team1).append(" Bat").toString()))
    {sin=0;batupd();}
    if (label.equals (new StringBuffer().append(team2).append(" Bowl").toString()))
    {nexb=0;sin=0;bowupd(0,0);}
    if (label.equals(new StringBuffer().append(team2).append(" Bat").toString()))
    {sin=1;batupd();}
    if (label.equals (new StringBuffer().append(team1).append(" Bowl").toString()))
    {nexb=0;sin=1;bowupd(1,0);}
    if (label.equals("EXSUB"))
    {
    exinp();}
    if (label.equals("WCSUB"))
    {
    wiinp();}
    if (label.equals("DONE"))
    {
    getnewb();}
    if (label.equals("R-OK")){
    runip();}
    if (label.equals("B-OK")){
    findbowler();}
    if (label.equals("BACK"))
    {
    scorecard();}
    if (label.equals("MORE"))
    {
    morebat();}
    if(label.equals("SCORE"))
    {
    scorecard();}
    if(label.equals("NEXT"))
    {
    nex++;morebat();}
    if(label.equals("NEXTB"))
    {
    nexb++;
    bowupd(sin,nexb);}
    if(label.equals("RR Format"))
    {
    desf=desf==0?1:0;
    scorecard();}
    if(label.equals("ChangeBowl"))
    {newbowler();}
    if(label.equals("2NDIN"))
    {callinn();}
    if(label.equals("RetdHurt"))
    {rethurt();}
    if(label.equals("RT-OK"))
    {retbat();}
    if(label.equals("Help"))
    {help();}
    }//labels are checked & according call are made;

    }//main Ends;////
