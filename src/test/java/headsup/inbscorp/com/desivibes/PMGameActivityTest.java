/*
 * Robolectric tests that play the game screen through Phone's helpers: openCategory and startGame
 * reach the screen, tilt feeds accelerometer readings, and waitFor moves the main looper's clock.
 * Every round follows the same order: an upright reading (x = G) starts the countdown, six seconds
 * let it run out and show a word, and each scoring or passing tilt comes after another upright
 * reading. Results are checked on the views, the media players, the activity's played-word lists
 * and the shared GlobalVariables singleton.
 */
package headsup.inbscorp.com.desivibes;

import static headsup.inbscorp.com.desivibes.Phone.G;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/**
 * A round on the game screen, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class PMGameActivityTest
{
    /**
     * Gets the word on the game screen.
     *
     * @param game the game screen
     * @return the word
     */
    static String word(PMGameActivity game)
    {
        // Other test classes use this helper to read the current word.
        return ((TextView) game.findViewById(R.id.labelWord)).getText().toString();
    }

    /**
     * Upright starts the countdown, then down scores a word, up passes the next, and the end of the timer opens the score screen.
     */
    @Test
    public void playsARoundToTheScoreScreen()
    {
        PMGameActivity game = Phone.startGame(Phone.openCategory(3));
        // Holding the phone upright with x at full gravity shows the get-ready label and starts
        // the countdown.
        Phone.tilt(G, 0);
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelGetReady).getVisibility());
        // Six seconds are more than the countdown from 5 to 0 in labelFiveSeconds needs, so the
        // word and the round timer are showing after it.
        Phone.waitFor(6);
        assertEquals("0", ((TextView) game.findViewById(R.id.labelFiveSeconds)).getText().toString());
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelWord).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelTimer).getVisibility());
        // The double-bell player has moved on from PREPARED, so it was started when the countdown
        // ended; startGame gave every player a 100 ms media length so that it can prepare.
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(game.doubleBellMP).getState());

        String first = word(game);
        Phone.tilt(G, 0);
        // A reading with z at minus gravity, the screen facing down, scores the word. It shows
        // labelCorrect, rings the bell and turns the background the same green that the score rows
        // use.
        Phone.tilt(0, -G);
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelCorrect).getVisibility());
        assertNotEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(game.bellMP).getState());
        assertEquals(Color.parseColor("#85bf3f"), ((ColorDrawable) game.findViewById(R.id.activity_pmgame).getBackground()).getColor());
        // The next word appears after one second, so the second word is the one passed below.
        Phone.waitFor(1);
        String second = word(game);
        assertNotEquals(first, second);
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelWord).getVisibility());

        Phone.tilt(G, 0);
        // A reading with z at plus gravity, the screen facing up, passes the word and turns the
        // background orange.
        Phone.tilt(0, G);
        assertEquals(View.VISIBLE, game.findViewById(R.id.labelPass).getVisibility());
        assertEquals(Color.parseColor("#ea5a24"), ((ColorDrawable) game.findViewById(R.id.activity_pmgame).getBackground()).getColor());

        // Ninety seconds outlast the round timer, whose end starts PMScoreActivity.
        Phone.waitFor(90);
        Intent score = shadowOf(game).getNextStartedActivity();
        assertEquals(PMScoreActivity.class.getName(), score.getComponent().getClassName());
        // The played words are stored in the order they were shown, each with its flag: the first
        // was scored (true) and the second passed (false).
        assertEquals(Arrays.asList(first, second), GlobalVariables.getInstance().getPlayedWords());
        assertEquals(Arrays.asList(true, false), GlobalVariables.getInstance().getPlayedWordsBool());
    }

    /**
     * Cancel stops the countdown and closes the game.
     */
    @Test
    public void cancelStopsTheTimersAndCloses()
    {
        PMGameActivity game = Phone.startGame(Phone.openCategory(1));
        Phone.tilt(G, 0);
        // Cancel is tapped during the countdown, before any word is shown.
        game.findViewById(R.id.buttonCancel).performClick();
        assertTrue(game.isFinishing());
        // After 100 seconds the label still reads "5" and no score screen has started, which shows
        // that Cancel stopped both the countdown and the round timer.
        Phone.waitFor(100);
        assertEquals("5", ((TextView) game.findViewById(R.id.labelFiveSeconds)).getText().toString());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    /**
     * A tilt with the z value unchanged since the start shows the Bummer alert: OK plays on, and
     * "Don't show this message again." stores DonShowAgain so that no alert comes after it.
     */
    @Test
    public void unchangedSensorShowsBummerUntilTurnedOff()
    {
        PMGameActivity game = Phone.startGame(Phone.openCategory(5));
        Phone.tilt(G, 0);
        Phone.waitFor(6);

        String first = word(game);
        Phone.tilt(G, 0);
        // Only x changes here (G, then minus G), so z stays at 0 as it was at the start, which
        // brings up the Bummer alert instead of a score or a pass.
        Phone.tilt(-G, 0);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bummer", shadowOf(alert).getTitle().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the button's handling runs before the word is read; OK moves on
        // to a new word.
        shadowOf(game.getMainLooper()).idle();
        assertNotEquals(first, word(game));

        Phone.waitFor(1);
        Phone.tilt(G, 0);
        Phone.tilt(-G, 0);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(alert, second);
        // The negative button is "Don't show this message again."; it stores DonShowAgain as true
        // in the DesiVibes preferences.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(game.getMainLooper()).idle();
        assertTrue(game.getSharedPreferences("DesiVibes", Context.MODE_PRIVATE).getBoolean("DonShowAgain", false));

        Phone.waitFor(1);
        Phone.tilt(G, 0);
        Phone.tilt(-G, 0);
        // The latest dialog is still the second one, so no third alert opened. The three tilts
        // each added a played word, and none was scored.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, game.arrayOfPlayedWords.size());
        assertFalse(game.arrayBoolOfPlayedWords.contains(true));
    }

    /**
     * A category whose words have run out is loaded again from its word file, at the start of a round and in play.
     */
    @Test
    public void emptyCategoryIsLoadedAgain()
    {
        PMCategoryActivity category = Phone.openCategory(8);
        // The word file's line count is the number of words the category has when it is fully
        // loaded.
        int words = PMGameActivity.readFromAssets("category8.txt", category).split("\n").length;
        GlobalVariables.getInstance().getDictionaryOfWords().get("category8").clear();
        PMGameActivity game = Phone.startGame(category);
        // The emptied category was loaded again when the game started, and the first word shown
        // was taken from it, which leaves one fewer than the file holds.
        assertEquals(words - 1, GlobalVariables.getInstance().getDictionaryOfWords().get("category8").size());

        List<String> left = GlobalVariables.getInstance().getDictionaryOfWords().get("category8");
        // Only one word is kept, so the two scores below run the category out during play.
        left.subList(1, left.size()).clear();
        Phone.tilt(G, 0);
        Phone.waitFor(6);
        for (int i = 0; i < 2; i++)
        {
            Phone.tilt(G, 0);
            Phone.tilt(0, -G);
            Phone.waitFor(1);
        }
        // After the single word left is used up, the category holds every line of the file again.
        assertEquals(words, GlobalVariables.getInstance().getDictionaryOfWords().get("category8").size());
    }
}
