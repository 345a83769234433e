package headsup.inbscorp.com.desivibes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * The phone's part in a round under Robolectric: taps, the accelerometer, the clock and the sounds.
 */
class Phone
{
    /**
     * Gravity on one axis.
     */
    static final float G = 9.8f;

    /**
     * Starts the launcher and taps a category.
     *
     * @param category the number of category, from 1
     * @return the category screen that the tap opened
     */
    static PMCategoryActivity openCategory(int category)
    {
        PMMainActivity main = Robolectric.buildActivity(PMMainActivity.class).setup().get();
        // Categories are numbered from 1 and list positions from 0.
        shadowOf((ListView) main.findViewById(R.id.categoryList)).performItemClick(category - 1);
        // The category screen is built from the intent that the tap started, so it gets what the
        // launcher passed.
        return Robolectric.buildActivity(PMCategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Taps Done on the category screen, on a phone with an accelerometer and sounds.
     *
     * @param category the category screen
     * @return the game screen that Done opened
     */
    static PMGameActivity startGame(PMCategoryActivity category)
    {
        // Every sound reports a length of 100 ms and no delay to prepare, so the game's players
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The accelerometer is added before Done, so the game screen finds one when it starts.
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        category.findViewById(R.id.doneButton).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        return Robolectric.buildActivity(PMGameActivity.class, intent).setup().get();
    }

    /**
     * Reports a reading of the accelerometer to whoever listens to it.
     *
     * @param x gravity along the phone's x axis, up when held to the forehead
     * @param z gravity along the axis out of the screen
     */
    static void tilt(float x, float z)
    {
        Sensor accelerometer = sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // y is always 0 and the timestamp is always 1. Only x and z drive the game.
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, z}).setTimestamp(1).build(), accelerometer);
        // Idling runs the work the reading posted before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the clock run.
     *
     * @param seconds the seconds
     */
    static void waitFor(int seconds)
    {
        // Moving the clock on fires every timer that falls due within those seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Gets the sensor manager.
     *
     * @return the sensor manager
     */
    static SensorManager sensorManager()
    {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
