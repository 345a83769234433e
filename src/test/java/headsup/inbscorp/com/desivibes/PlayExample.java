/*
 * Plays a whole round from the launcher and prints what a player would see. The category number
 * and a comma-separated list of tilts come from system properties, which default to 3 and
 * down,up,down, and a value that is not a number makes parseInt throw. It uses the same Phone
 * helpers and the same order as PMGameActivityTest: upright, then the countdown, then an upright
 * reading before each tilt.
 */
package headsup.inbscorp.com.desivibes;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays one round from the launcher, doing the phone's part, and prints what the screens show:
 * mvn -q test -Dtest=PlayExample -Dcategory=3 -Dtilts=down,up,down
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample
{
    /**
     * Picks the category, taps Done, holds the phone upright, tilts as told and waits out the timer.
     */
    @Test
    public void play()
    {
        PMCategoryActivity category = Phone.openCategory(Integer.parseInt(System.getProperty("category", "3")));
        System.out.println(((TextView) category.findViewById(R.id.labelCategoryDescription)).getText());

        PMGameActivity game = Phone.startGame(category);
        Phone.tilt(Phone.G, 0);
        Phone.waitFor(6);
        // A tilt of "down" scores and any other entry passes, so "up,x" passes twice.
        for (String tilt : System.getProperty("tilts", "down,up,down").split(","))
        {
            // The word is read before the tilt, because a new word is shown one second after each
            // tilt.
            String word = PMGameActivityTest.word(game);
            Phone.tilt(Phone.G, 0);
            Phone.tilt(0, "down".equals(tilt) ? -Phone.G : Phone.G);
            // labelCorrect shows only after a scoring tilt, so its visibility tells a scored word
            // from a passed one.
            System.out.println(word + ": " + (game.findViewById(R.id.labelCorrect).getVisibility() == View.VISIBLE ? "scored" : "passed"));
            Phone.waitFor(1);
        }
        Phone.waitFor(90);

        // The score screen is built from the intent the game started when its timer ran out.
        PMScoreActivity score = Robolectric.buildActivity(PMScoreActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        System.out.println("Score screen (green scored, orange passed):");
        ListView list = score.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            // The mask drops the alpha byte, so a scored row with color 0xff85bf3f prints as
            // #85bf3f.
            System.out.println(String.format("  %s #%06x", row.getText(), row.getCurrentTextColor() & 0xffffff));
        }
        RelativeLayout layout = score.findViewById(R.id.activity_pmscore);
        System.out.println("Scored: " + ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText());
    }
}
