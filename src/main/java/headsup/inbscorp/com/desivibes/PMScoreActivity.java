/*
 * Shows the results of a round. It pairs each entry of the shared played word list with the flag
 * at the same position and hands the pairs to a CustomAdapter for the list view. It counts the
 * true flags as the score. Header and score background images are loaded from assets and stretched
 * to the screen width. The score is drawn in a TextView added to the layout in code, near the
 * right edge and about halfway down the score background. Both buttons just finish this activity.
 * The played lists in GlobalVariables are read here but not changed.
 */
package headsup.inbscorp.com.desivibes;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The type Pm score activity.
 */
public class PMScoreActivity extends Activity
{

    /**
     * The Activity pmscore.
     */
    RelativeLayout activity_pmscore;

    /**
     * The Bitmap background.
     */
    Bitmap bitmapBackground;

    /**
     * The Image score.
     */
    ImageView imageScore;
    /**
     * The Image score background.
     */
    ImageView imageScoreBackground;
    /**
     * The Close button.
     */
    Button closeButton;
    /**
     * The Score done button.
     */
    Button scoreDoneButton;

    /**
     * The Bitmap close.
     */
    Bitmap bitmapClose;
    /**
     * The Bitmap done.
     */
    Bitmap bitmapDone;
    /**
     * The Bitmap score.
     */
    Bitmap bitmapScore;

    /**
     * The Data models.
     */
    ArrayList<DataModel> dataModels;
    /**
     * Held in a static field, so the adapter and the DataModel list it was given outlive this
     * activity instance until the next onCreate replaces them.
     */
    private static CustomAdapter adapter;
    /**
     * The List view.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmscore);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        activity_pmscore = findViewById(R.id.activity_pmscore);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        imageScore = findViewById(R.id.imageScore);
        imageScoreBackground = findViewById(R.id.imageScoreBackground);
        closeButton = findViewById(R.id.closeButton);

        // Finishing returns to whatever activity lies below this one in the back stack.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            };
        });

        scoreDoneButton = findViewById(R.id.scoreDoneButton);

        scoreDoneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Behaves the same as the close button.
                finish();
            };
        });

        listView=findViewById(R.id.list);

        dataModels= new ArrayList<>();
        // The loop is bounded by the word list, so the flag list must have at least as many
        // entries or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < GlobalVariables.getInstance().getPlayedWords().size(); i++)
        {
            dataModels.add(new DataModel(GlobalVariables.getInstance().getPlayedWords().get(i), GlobalVariables.getInstance().getPlayedWordsBool().get(i)));
        }

        // The application context, not this activity, is passed to the adapter.
        adapter = new CustomAdapter(dataModels,getApplicationContext());

        listView.setAdapter(adapter);

        AssetManager assetManager = getResources().getAssets();
        InputStream inputStream = null;
        try
        {
            inputStream = new BufferedInputStream(assetManager.open("6wordsscored.png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmapScore = BitmapFactory.decodeStream(inputStream);
        // The height is width times 143/641 in integer math, so a 1080 pixel wide screen gives
        // 154440 / 641 = 240 pixels.
        bitmapScore = scaleBitmap(bitmapScore, width, width * 143 / 641);

        inputStream = null;
        try
        {
            inputStream = new BufferedInputStream(assetManager.open("6numberbackground.png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        bitmapBackground = BitmapFactory.decodeStream(inputStream);
        // Uses the same rule with 299/641, so width 1080 gives 503 pixels. The score text below is
        // positioned against this height.
        bitmapBackground = scaleBitmap(bitmapBackground, width, width * 299 / 641);

        imageScore.setImageBitmap(bitmapScore);
        imageScoreBackground.setImageBitmap(bitmapBackground);


        // Setting Close button
        inputStream = null;
        try
        {
            inputStream = new BufferedInputStream(assetManager.open("32backsmall.png"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmapClose = BitmapFactory.decodeStream(inputStream);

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
            // Images are set only on API 16 and later, where setBackground exists. The click
            // handlers above are set on every version.
            closeButton.setBackground(new BitmapDrawable(getResources(), bitmapClose));

            scoreDoneButton.setBackground(new BitmapDrawable(getResources(), bitmapDone));
        }

        int playedScore = 0;
        for (int i = 0; i < GlobalVariables.getInstance().getPlayedWordsBool().size(); i++)
        {
            // Each true flag adds one point. The comparison unboxes the Boolean, so a null entry
            // would throw NullPointerException.
            if (GlobalVariables.getInstance().getPlayedWordsBool().get(i) == true)
            {
                playedScore = playedScore + 1;
            }
        }

        TextView myText= new TextView(this);
        // Concatenating with "" turns the int into its decimal text.
        myText.setText("" + playedScore);
        myText.setTextColor(Color.parseColor("#f06075"));
        myText.setTextSize(50);
        // The view is added with no layout params, so the RelativeLayout supplies default
        // RelativeLayout.LayoutParams, which is why the cast below works.
        activity_pmscore.addView(myText);

        RelativeLayout.LayoutParams newparams=(RelativeLayout.LayoutParams)myText.getLayoutParams();
        // A new view has no id, so getId returns View.NO_ID (-1). That equals RelativeLayout.TRUE
        // and switches the rule on.
        newparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,myText.getId());

        // This is half the score background height: for width 1080 it is 503 / 2 = 251, so
        // topMargin becomes 166.
        int halfBackgroundHeight = width * 299 / 641 / 2;
        newparams.topMargin = halfBackgroundHeight - 85;

        // The margin shrinks as the screen widens: width 1080 gives 54485 / 1080 = 50 pixels, and
        // width 720 gives 75.
        newparams.rightMargin = 54485 / width;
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
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // Each axis is stretched separately, so a 200x100 source drawn to 1080x503 gives ratios
        // 5.4 and 5.03.
        float ratioX = newWidth / (float) bm.getWidth();
        float ratioY = newHeight / (float) bm.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(bm, scaleMatrix, new Paint());

        return scaledBitmap;
    }

}
