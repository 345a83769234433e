/*
 * Checks the score screen against a round set up directly in the GlobalVariables singleton instead
 * of by playing one. The activity builds its list and its count from the played words and their
 * flags, so these must be set before it is created.
 */
package headsup.inbscorp.com.desivibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The score screen lists the played words and the number scored.
 */
@RunWith(RobolectricTestRunner.class)
public class PMScoreActivityTest
{
    /**
     * Each played word is marked scored or passed, the scored ones are counted, and Done closes the screen.
     */
    @Test
    public void listsPlayedWordsAndScore()
    {
        GlobalVariables.getInstance().setPlayedWords(new ArrayList<>(Arrays.asList("Chai", "Samosa", "Lassi")));
        GlobalVariables.getInstance().setPlayedWordsBool(new ArrayList<>(Arrays.asList(true, false, true)));

        PMScoreActivity activity = Robolectric.buildActivity(PMScoreActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // Passing null as the row to reuse makes CustomAdapter inflate a new row, which is then
        // checked on its own.
        TextView passed = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("Samosa", passed.getText().toString());
        // Samosa was flagged false, so it is drawn in the passed orange; Lassi, flagged true, is
        // drawn in green.
        assertEquals(Color.parseColor("#ea5a24"), passed.getCurrentTextColor());
        TextView scored = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("Lassi", scored.getText().toString());
        assertEquals(Color.parseColor("#85bf3f"), scored.getCurrentTextColor());

        RelativeLayout layout = activity.findViewById(R.id.activity_pmscore);
        // The count is the layout's last child; it reads "2" because two of the three flags are
        // true.
        TextView score = (TextView) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("2", score.getText().toString());

        activity.findViewById(R.id.scoreDoneButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
