/*
 * Shows the intro screen for the chosen category before a game starts. It reads the current
 * category number and color indexes from the GlobalVariables singleton, paints the background, and
 * loads a header image and two button images from the app's assets. It then fills a label with
 * that category's description from the shared word dictionary. The back button returns to the
 * previous screen and the done button opens PMGameActivity. The dictionary, including its
 * "categoryDiscription" list, must already be in GlobalVariables before this activity is created.
 */
package headsup.inbscorp.com.desivibes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The type Pm category activity.
 */
public class PMCategoryActivity extends Activity
{
    /**
     * The Width.
     */
    int width;
    /**
     * The Height.
     */
    int height;

    /**
     * The Activity pmcategory.
     */
    RelativeLayout activity_pmcategory;

    /**
     * The Image top.
     */
    ImageView imageTop;

    /**
     * The Bitmap image top.
     */
    Bitmap bitmapImageTop;
    /**
     * The Bitmap back.
     */
    Bitmap bitmapBack;
    /**
     * The Bitmap done.
     */
    Bitmap bitmapDone;
    /**
     * The Bitmap middle.
     */
    Bitmap bitmapMiddle;

    /**
     * The Label category description.
     */
    TextView labelCategoryDescription;

    /**
     * The Done button.
     */
    Button doneButton;
    /**
     * The Back button.
     */
    Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmcategory);

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        activity_pmcategory = findViewById(R.id.activity_pmcategory);
        imageTop = findViewById(R.id.imageTop);
        labelCategoryDescription = findViewById(R.id.labelCategoryDescription);
        doneButton = findViewById(R.id.doneButton);
        backButton = findViewById(R.id.backButton);

        // Runs only after every view has been looked up, because initialElements writes to each of
        // them.
        initialElements();
    }

    /**
     * Initial elements.
     */
    public void initialElements()
    {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the current display size in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;

        // Background color
        activity_pmcategory.setBackgroundColor((int)GlobalVariables.getInstance().getColorsBackgroundArray().get(GlobalVariables.getInstance().getNumberOfCurrentColor()));

        // Setting image on TOP
        AssetManager assetManager = getResources().getAssets();
        InputStream inputStream = null;
        try
        {
            // The asset name is built from the category number, so category 3 loads
            // "3category3.png". If opening fails, the stack trace is printed and inputStream stays
            // null.
            inputStream = new BufferedInputStream(assetManager.open("3category" + String.valueOf(GlobalVariables.getInstance().getNumberOfCategory())  + ".png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmapImageTop = BitmapFactory.decodeStream(inputStream);
        imageTop.setImageBitmap(bitmapImageTop);

        // Setting Back button
        inputStream = null;
        try
        {
            inputStream = new BufferedInputStream(assetManager.open("32backsmall.png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmapBack = BitmapFactory.decodeStream(inputStream);

        // Setting Done button
        inputStream = null;
        try
        {
            inputStream = new BufferedInputStream(assetManager.open("31donebig.png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmapDone = BitmapFactory.decodeStream(inputStream);

        // Setting buttons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // The button images and both click handlers are attached only on API 16 and later,
            // where View.setBackground exists. On older versions the buttons get neither.
            backButton.setBackground(new BitmapDrawable(getResources(), bitmapBack));
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            doneButton.setBackground(new BitmapDrawable(getResources(), bitmapDone));
            doneButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Starts PMGameActivity on top of this screen, and this activity stays in the
                    // back stack.
                    Intent i = new Intent(PMCategoryActivity.this, PMGameActivity.class);
                    startActivity(i);
                }
            });
        }

        List<String> categoryDescription = GlobalVariables.getInstance().getDictionaryOfWords().get("categoryDiscription");
        // Category numbers start at 1 while the description list is 0-based, so category 3 reads
        // entry 2. The list must have an entry for every category number.
        int categoryDescriptionNumber = GlobalVariables.getInstance().getNumberOfCategory() - 1;
        labelCategoryDescription.setText(categoryDescription.get(categoryDescriptionNumber));
        // The current text color number is used directly as a 0-based index into the text color
        // list, so it must be less than that list's size.
        labelCategoryDescription.setTextColor((int) GlobalVariables.getInstance().getColorsTextArray().get(GlobalVariables.getInstance().getNumberOfCurrentTextColor()));
        // The font is read from the assets folder each time the screen is built.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Light.otf");
        labelCategoryDescription.setTypeface(font);
        // The value is in scaled pixels, the unit that setTextSize(float) uses.
        labelCategoryDescription.setTextSize(26);
    }

    /**
     * Gets asset image.
     *
     * @param c        the c
     * @param filename the filename
     * @param bitmap   the bitmap
     * @return the asset image
     * @throws IOException the io exception
     */
    public static Drawable getAssetImage(Context c, String filename, Bitmap bitmap) throws IOException
    {
        AssetManager assets = c.getResources().getAssets();
        // ".png" is appended to filename, so "32backsmall" opens "32backsmall.png". An IOException
        // from a missing asset propagates to the caller.
        InputStream buffer = new BufferedInputStream((assets.open(filename + ".png")));
        Bitmap bit = BitmapFactory.decodeStream(buffer);
        return new BitmapDrawable(c.getResources(), bit);
    }

    /**
     * Scale bitmap bitmap.
     *
     * @param bm    the bm
     * @param newWidth  the new width
     * @param newHeight the new height
     * @return the bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight)
    {
        // The target bitmap has exactly the requested size, with 4 bytes per pixel including
        // alpha.
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // Each axis is scaled separately, so the aspect ratio is not kept: a 200x100 source drawn
        // to 1080x240 gives ratioX 5.4 and ratioY 2.4. The float cast avoids integer division,
        // which would give 0 for any shrink.
        float ratioX = newWidth / (float) bm.getWidth();
        float ratioY = newHeight / (float) bm.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(bm, scaleMatrix, new Paint());

        return scaledBitmap;
    }

}
