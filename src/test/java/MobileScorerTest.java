/*
 * Runs the MobileScorer MIDlet inside MicroEmulator's headless device and drives its screens the
 * way a user would. A fresh MIDlet is started before each test with in-memory record storage. The
 * helpers find the current screen, type into TextFields by their label, and fire a command by
 * calling the screen's listener through reflection. They then wait until the display shows a
 * different object, and text() flattens a Form into a string for the assertions. The tests build
 * on match and secondInnings, which chain these helpers through the setup screens, so each helper
 * expects the screen it names to be current when it is called.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs MobileScorer in MicroEmulator's headless device and works its screens as a user does. */
public class MobileScorerTest {

    @Before
    public void start() throws Exception {
        // Lets MicroEmulator run its AWT code without a real display.
        System.setProperty("java.awt.headless", "true");
        // The screen left by an earlier run is captured because result() calls start() again
        // mid-test; waitFor needs it to tell the new MIDlet's first screen from the old one. On
        // the first start no MIDlet exists, so old is null.
        Displayable old = MIDletBridge.getCurrentMIDlet() == null ? null : screen();
        // The options ask for record stores held in memory and for classes loaded by the system
        // class loader.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MobileScorer"});
        waitFor(old);
        // The opening screen is the match-setup form.
        assertEquals("MSCORER", screen().getTitle());
    }

    static Displayable screen() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    static void waitFor(Displayable old) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds, about five seconds, until a screen exists and
        // is not the same object as old.
        for (int i = 0; i < 500 && (screen() == null || screen() == old); i++) Thread.sleep(10);
        // Any command pressed through press must install a new Displayable, even one whose content
        // is unchanged, or the test fails here on timeout.
        assertNotSame("the screen did not change", old, screen());
    }

    /** Types each value into the TextField with the label before it, then presses the command. */
    static void fill(String command, String... labelsAndValues) throws Exception {
        // This throws ClassCastException if the current screen is not a Form.
        Form f = (Form) screen();
        // Arguments come in label/value pairs, so an odd count would index past the end at k + 1.
        for (int k = 0; k < labelsAndValues.length; k += 2) {
            int i = 0;
            while (i < f.size() && !(f.get(i) instanceof TextField && labelsAndValues[k].equals(f.get(i).getLabel()))) i++;
            // i reaching f.size() means no such field exists; the message shows the screen's text
            // to help locate the wrong screen.
            assertTrue("no " + labelsAndValues[k] + " on " + text(), i < f.size());
            ((TextField) f.get(i)).setString(labelsAndValues[k + 1]);
        }
        // The command is pressed only after every field is set, because the listener reads the
        // fields when it runs.
        press(command);
    }

    /** Presses a command of the current screen, as its soft key does, and waits for the next screen. */
    static void press(String label) throws Exception {
        // The screen is kept both to pass to the listener and as the object waitFor must see
        // replaced.
        Displayable d = screen();
        // The first command with a matching label wins.
        for (Object c : commands(d))
            if (((Command) c).getLabel().equals(label)) {
                // getCommandListener is not public in this Displayable, so it is reached through
                // reflection.
                Method m = Displayable.class.getDeclaredMethod("getCommandListener");
                m.setAccessible(true);
                ((CommandListener) m.invoke(d)).commandAction((Command) c, d);
                waitFor(d);
                return;
            }
        fail("no command " + label + " on " + text());
    }

    /**
     * Reads the screen's private command list through reflection, so tests can look at labels and
     * priorities that no public method exposes.
     */
    static Vector<?> commands(Displayable d) throws Exception {
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        return (Vector<?>) m.invoke(d);
    }

    /** The title and the texts that the current screen shows. */
    static String text() {
        Form f = (Form) screen();
        // The title is followed by one newline, then the texts of the StringItems run together
        // with no separator. Other items are skipped, so typed TextField values never appear.
        StringBuffer s = new StringBuffer(f.getTitle()).append('\n');
        for (int i = 0; i < f.size(); i++)
            if (f.get(i) instanceof StringItem) s.append(((StringItem) f.get(i)).getText());
        return s.toString();
    }

    static void run(String runs) throws Exception {
        // A delivery is entered as its code in the RUN field followed by GO; per the Help screen,
        // 20, 30 and 40 open the extras, wicket and run-out screens.
        fill("GO", "RUN", runs);
    }

    /** IND bat first against AUS: Rohit on strike, Virat at the other end, Starc bowling. */
    static void match(String overs, String wickets) throws Exception {
        fill("START", "TEAM 1", "IND", "TEAM 2", "AUS", "OVERS", overs, "MAX.WIC", wickets);
        innings("Rohit", "Virat", "Starc");
    }

    static void innings(String striker, String nonStriker, String bowler) throws Exception {
        // Checks that the setup form was accepted before the openers and bowler are entered.
        assertEquals("STARTINN", screen().getTitle());
        fill("SUBMIT", "STRIKER", striker, "NON STRIKER", nonStriker, "BOWLER", bowler);
    }

    /** IND make 4 / 1 in one over, then AUS open with Warner and Head against Bumrah. */
    static void secondInnings() throws Exception {
        // With one over and one wicket allowed, a single dismissal ends the innings.
        match("1", "1");
        run("4");
        // The code 30 followed by choice 1 is the wicket that ends IND's innings at 4 / 1 after
        // two balls.
        run("30");
        fill("WCSUB", "CHOICE", "1");
        assertTrue(text(), text().startsWith("END\n\n\n INN ENDS\n\nIND  4 / 1"));
        // The second innings needs AUS to reach 5.
        press("2NDIN");
        innings("Warner", "Head", "Bumrah");
    }

    @Test
    public void newMatch() throws Exception {
        // OVERS is left empty, so START stays on a setup screen titled MSCORER instead of
        // advancing.
        fill("START", "TEAM 1", "IND", "TEAM 2", "AUS", "MAX.WIC", "3");
        assertEquals("MSCORER", screen().getTitle());
        fill("START", "TEAM 1", "IND", "TEAM 2", "AUS", "OVERS", "2", "MAX.WIC", "3");
        assertEquals("STARTINN", screen().getTitle());
    }

    @Test
    public void openInnings() throws Exception {
        match("2", "3");
        // The striker is listed first, each batsman as runs ( balls ).
        assertEquals("SCORER\nIND       0 / 0\novers   0 . 0\n\nRohit   0 ( 0 ) \nVirat   0 ( 0 ) \n", text());
    }

    @Test
    public void scoreDelivery() throws Exception {
        match("2", "3");
        // The single swaps the ends, so Virat faces the four and is listed first: 1 + 4 = 5 after
        // two balls.
        run("1");
        run("4");
        String shown = text();
        assertEquals("SCORER\nIND       5 / 0\novers   0 . 2\n\nVirat   4 ( 1 ) \nRohit   1 ( 1 ) \n", shown);
        // An empty run changes nothing that is shown, and no ball is counted.
        run("");
        assertEquals(shown, text());
        press("AUS Bowl");
        assertTrue(text(), text().startsWith("BOW DET\nStarc\novers:  0 . 2\nRuns :  5\n"));
    }

    @Test
    public void endOfOver() throws Exception {
        match("2", "3");
        // Five dot balls and a 2 complete the over. Rohit keeps strike on the even run, and the
        // end of the over then puts Virat on strike.
        for (int i = 0; i < 5; i++) run("0");
        run("2");
        assertEquals("NEW BOWL", screen().getTitle());
        // The upper-case name is later shown as Starc with 1 . 1 overs and 3 runs, so it is
        // counted as the same bowler.
        fill("B-OK", "NEW BOWLER", "STARC");
        assertEquals("SCORER\nIND       2 / 0\novers   1 . 0\n\nVirat   0 ( 0 ) \nRohit   2 ( 6 ) \n", text());
        run("1");
        press("AUS Bowl");
        assertTrue(text(), text().startsWith("BOW DET\nStarc\novers:  1 . 1\nRuns :  3\n"));
    }

    @Test
    public void extras() throws Exception {
        match("2", "3");
        run("20");
        assertEquals("EXTRAS", screen().getTitle());
        // EXSUB with empty fields leaves the EXTRAS screen showing.
        press("EXSUB");
        assertEquals("EXTRAS", screen().getTitle());
        // Choice 1 with no runs adds 1 to the total and no ball to the over.
        fill("EXSUB", "CHOICE", "1", "RUN", "0");
        assertEquals("SCORER\nIND       1 / 0\novers   0 . 0\n\nRohit   0 ( 0 ) \nVirat   0 ( 0 ) \n", text());
        // The Help screen's example: a no-ball, then a leg bye, then Rohit run out going for it.
        run("20");
        fill("EXSUB", "CHOICE", "2", "RUN", "20");
        fill("EXSUB", "CHOICE", "3", "RUN", "40");
        fill("R-OK", "WHO'S OUT(1/2)?", "1", "WHICH END (1/2)?", "1", "RUN", "1");
        fill("DONE", "FIELDER", "Smith", "NEW BATSMAN", "Gill");
        assertEquals("SCORER\nIND       3 / 1\novers   0 . 0\n\nGill    0 ( 0 ) \nVirat   0 ( 0 ) \n", text());
        // A wide on which Gill is stumped.
        run("20");
        // RUN 30 on the extras screen records a wicket on the wide, which goes straight to the
        // new-batsman screen.
        fill("EXSUB", "CHOICE", "1", "RUN", "30");
        fill("DONE", "FIELDER", "Carey", "NEW BATSMAN", "Pant");
        assertEquals("SCORER\nIND       4 / 2\novers   0 . 0\n\nPant    0 ( 0 ) \nVirat   0 ( 0 ) \n", text());
        press("IND Bat");
        // The scorecard marks Rohit (R) and Gill (S).
        assertTrue(text(), text().contains("Rohit   (R)  0 ( 1 ) \nVirat    *   0 ( 0 ) \nGill    (S)  0 ( 0 ) \n"));
        assertTrue(text(), text().contains("Extras                4"));
        press("SCORE");
        run("20");
        // A no-ball struck for 9 counts 1 + 9, taking 4 to 14. Pant gets 9 off 1 ball and, after
        // the odd runs, is listed second.
        fill("EXSUB", "CHOICE", "2", "RUN", "9");
        assertEquals("SCORER\nIND       14 / 2\novers   0 . 0\n\nVirat   0 ( 0 ) \nPant    9 ( 1 ) \n", text());
    }

    @Test
    public void wicket() throws Exception {
        match("2", "2");
        run("30");
        // WCSUB with no choice leaves the WICKET screen showing.
        press("WCSUB");
        assertEquals("WICKET", screen().getTitle());
        fill("WCSUB", "CHOICE", "5");
        // After Pitch Cross is answered y, Virat is on strike and Gill is listed second.
        fill("DONE", "Pitch Cross(Y/N)?", "y", "FIELDER", "Smith", "NEW BATSMAN", "Gill");
        assertEquals("SCORER\nIND       0 / 1\novers   0 . 1\n\nVirat   0 ( 0 ) \nGill    0 ( 0 ) \n", text());
        press("AUS Bowl");
        assertTrue(text(), text().contains("Wic  :  1\n"));
        press("SCORE");
        press("IND Bat");
        // Rohit is marked (C), and MORE later shows him as b Starc c Smith.
        assertTrue(text(), text().startsWith("IND        BATTING\nRohit   (C)  0 ( 1 ) \n"));
        press("MORE");
        assertTrue(text(), text().contains("b Starc   c Smith\n\n0's     4's     6's\n1 "));
        press("SCORE");
        run("30");
        // The second wicket reaches the limit of 2, so the innings ends at 0 / 2.
        fill("WCSUB", "CHOICE", "1");
        assertTrue(text(), text().startsWith("END\n\n\n INN ENDS\n\nIND  0 / 2"));
    }

    @Test
    public void runOut() throws Exception {
        match("2", "3");
        run("40");
        // Virat is run out at end 2 after 1 run, which goes to Rohit: the score is 1 / 1 after one
        // ball.
        fill("R-OK", "WHO'S OUT(1/2)?", "2", "WHICH END (1/2)?", "2", "RUN", "1");
        assertEquals("NEWBAT", screen().getTitle());
        fill("DONE", "FIELDER", "Smith", "NEW BATSMAN", "Gill");
        assertEquals("SCORER\nIND       1 / 1\novers   0 . 1\n\nRohit   1 ( 1 ) \nGill    0 ( 0 ) \n", text());
        press("IND Bat");
        assertTrue(text(), text().contains("Virat   (R)  0 ( 0 ) \n"));
        press("SCORE");
        run("40");
        // The delivery's 8 runs go to Rohit, taking the total from 1 to 9 and Rohit to 9 off 2
        // balls.
        fill("R-OK", "WHO'S OUT(1/2)?", "2", "WHICH END (1/2)?", "1", "RUN", "8");
        fill("DONE", "FIELDER", "Smith", "NEW BATSMAN", "Pant");
        assertEquals("SCORER\nIND       9 / 2\novers   0 . 2\n\nPant    0 ( 0 ) \nRohit   9 ( 2 ) \n", text());
    }

    @Test
    public void changeBowler() throws Exception {
        match("2", "3");
        run("1");
        // Changing the bowler mid-over splits the first over: each bowler has 0 . 1 overs and his
        // own runs.
        press("ChangeBowl");
        fill("B-OK", "NEW BOWLER", "Cummins");
        run("2");
        press("AUS Bowl");
        assertTrue(text(), text().startsWith("BOW DET\nStarc\novers:  0 . 1\nRuns :  1\n"));
        // NEXTB moves to the next bowler's figures.
        press("NEXTB");
        assertTrue(text(), text().startsWith("BOW DET\nCummins\novers:  0 . 1\nRuns :  2\n"));
    }

    @Test
    public void retiredHurt() throws Exception {
        match("2", "3");
        run("2");
        press("RetdHurt");
        // Pant replaces Rohit at the striker's end, and the scorecard marks Rohit (H).
        fill("RT-OK", "WHO'S RETD(1/2)?", "1", "NEW BATSMAN", "Pant");
        assertEquals("SCORER\nIND       2 / 0\novers   0 . 1\n\nPant    0 ( 0 ) \nVirat   0 ( 0 ) \n", text());
        press("IND Bat");
        assertTrue(text(), text().contains("Rohit    (H)   2 ( 1 ) \n"));
        press("SCORE");
        run("30");
        fill("WCSUB", "CHOICE", "1");
        // After this wicket only a new batsman is asked for; naming Rohit brings him back with his
        // 2 ( 1 ).
        fill("DONE", "NEW BATSMAN", "Rohit");
        assertEquals("SCORER\nIND       2 / 1\novers   0 . 2\n\nRohit   2 ( 1 ) \nVirat   0 ( 0 ) \n", text());
        press("IND Bat");
        // Pant, the batsman who fell, is marked (B), and the returned Rohit is shown not out
        // again.
        assertTrue(text(), text().contains("Rohit    *   2 ( 1 ) \nVirat    *   0 ( 0 ) \nPant    (B)  0 ( 1 ) \n"));
    }

    @Test
    public void rrFormat() throws Exception {
        secondInnings();
        run("1");
        // The toggle swaps the batsmen's lines for the chase: the target of 5 minus 1 scored
        // leaves 4 to win, and 6 balls minus 1 bowled leaves 5.
        press("RR Format");
        assertEquals("SCORER\nAUS       1 / 0\novers   0 . 1\n\nTo Win     4\nBalls rem   5\n", text());
        press("RR Format");
        assertEquals("SCORER\nAUS       1 / 0\novers   0 . 1\n\nHead    0 ( 0 ) \nWarner  1 ( 1 ) \n", text());
    }

    @Test
    public void battingSummary() throws Exception {
        match("2", "3");
        run("4");
        run("1");
        press("IND Bat");
        // The run rate is checked as the app prints it.
        assertEquals("IND        BATTING\nRohit    *   5 ( 2 ) \nVirat    *   0 ( 0 ) \n\n\nExtras                0"
                + "\nIND                   5 / 0\nOvers               0 . 2\nRunRate  14.97006", text());
        press("MORE");
        // The S/R value is 5 runs from 2 balls times 100, which gives 250.0.
        assertEquals("MORE\nRohit    *   5 ( 2 ) \n       \n\n0's     4's     6's\n0       1        0\n"
                + "1's    2's    3's\n1       0        0\nS/R:   250.0\n\n", text());
        press("NEXT");
        assertTrue(text(), text().startsWith("MORE\nVirat    *   0 ( 0 ) \n"));
        // NEXT wraps from the last batsman back to the first.
        press("NEXT");
        assertTrue(text(), text().startsWith("MORE\nRohit    *   5 ( 2 ) \n"));
        press("SCORE");
        press("AUS Bat");
        // A side that has not batted shows only YET TO BAT.
        assertEquals("AUS        BATTING\nYET TO BAT", text());
    }

    @Test
    public void bowlingDetails() throws Exception {
        match("2", "3");
        run("4");
        run("1");
        press("AUS Bowl");
        assertEquals("BOW DET\nStarc\novers:  0 . 2\nRuns :  5\nWic  :  0\nExtra:  0\nEcon :  14.97006", text());
        // With one bowler used, NEXTB shows Starc again.
        press("NEXTB");
        assertTrue(text(), text().startsWith("BOW DET\nStarc\n"));
        press("SCORE");
        press("IND Bowl");
        assertEquals("BOW DET\nYET TO BOWL", text());
    }

    @Test
    public void endOfFirstInnings() throws Exception {
        secondInnings();
        assertEquals("SCORER\nAUS       0 / 0\novers   0 . 0\n\nWarner  0 ( 0 ) \nHead    0 ( 0 ) \n", text());
        List<Command> teams = new ArrayList<Command>();
        // Collects the four team buttons, then orders them by priority so the lowest value comes
        // first.
        for (Object c : commands(screen())) if (((Command) c).getLabel().matches("(IND|AUS) B.*")) teams.add((Command) c);
        teams.sort((a, b) -> a.getPriority() - b.getPriority());
        // In the second innings the chasing side's batting and the other side's bowling have the
        // two lowest priorities.
        assertEquals("AUS Bat", teams.get(0).getLabel());
        assertEquals("IND Bowl", teams.get(1).getLabel());
        press("IND Bat");
        assertTrue(text(), text().contains("\nIND                   4 / 1\nOvers               0 . 2\n"));
    }

    @Test
    public void result() throws Exception {
        secondInnings();
        // AUS lose their only wicket to the first ball while 5 short, so IND win by 4.
        run("30");
        fill("WCSUB", "CHOICE", "1");
        assertTrue(text(), text().startsWith("RESULT\n\n\nIND WIN BY 4 RUNS\n"));
        // start() launches a fresh MIDlet, using the captured old screen to wait for it.
        start();
        secondInnings();
        run("4");
        // AUS make 4 and then lose their wicket, which levels the scores.
        run("30");
        fill("WCSUB", "CHOICE", "1");
        assertTrue(text(), text().startsWith("RESULT\n\n\n     MATCH  TIED\n"));
        start();
        secondInnings();
        // A six passes 5 at once with no wicket lost, so the result shows a 1-wicket win.
        run("6");
        assertTrue(text(), text().startsWith("RESULT\n\n\nAUS WIN BY 1 WICKETS\n"));
        press("AUS Bat");
        assertTrue(text(), text().contains("Warner   *   6 ( 1 ) \n"));
        press("SCORE");
        // After the result, SCORE returns to the RESULT screen instead of the scorer.
        assertEquals("RESULT", screen().getTitle());
    }

    @Test
    public void help() throws Exception {
        match("2", "3");
        press("Help");
        // The Help screen lists the delivery codes that run() uses.
        assertTrue(text(), text().startsWith("HELP\noptions\n\nEnter Run as\n20--Extras\n30--Wicket\n40--Runout\n"));
        press("SCORE");
        assertEquals("SCORER", screen().getTitle());
    }
}
