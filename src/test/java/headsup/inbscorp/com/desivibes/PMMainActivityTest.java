package headsup.inbscorp.com.desivibes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher lists the categories, and the category screen leads to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class PMMainActivityTest
{
    /**
     * The launcher lists the eight category names; a tap on the third opens the category screen for category 3.
     */
    @Test
    public void listsCategoriesAndOpensThePickedOne()
    {
        // setup() runs the launcher through onCreate, so the list is filled before the checks.
        PMMainActivity main = Robolectric.buildActivity(PMMainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.categoryList);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Bollywood Stars", list.getAdapter().getItem(0));
        assertEquals("Desi Words", list.getAdapter().getItem(7));

        // Position 2 is the third row, and the launcher stores position + 1.
        shadowOf(list).performItemClick(2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PMCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, GlobalVariables.getInstance().getNumberOfCategory());
    }

    /**
     * The category screen shows the picked category's description; Done opens the game on a word of that category, and Back closes the screen.
     */
    @Test
    public void categoryScreenShowsDescriptionAndLeadsToTheGame()
    {
        PMCategoryActivity category = Phone.openCategory(7);
        TextView description = category.findViewById(R.id.labelCategoryDescription);
        assertTrue(description.getText().toString().startsWith("Guess the Desi food"));

        PMGameActivity game = Phone.startGame(category);
        // The file is split on newlines, and the word on screen must be one of its lines.
        List<String> foods = Arrays.asList(PMGameActivity.readFromAssets("category7.txt", game).split("\n"));
        assertTrue(foods.contains(PMGameActivityTest.word(game)));

        // Back finishes the category screen and starts nothing.
        category.findViewById(R.id.backButton).performClick();
        assertTrue(category.isFinishing());
    }
}
