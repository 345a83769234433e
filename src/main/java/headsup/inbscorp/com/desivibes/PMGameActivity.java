/*
 * Runs one timed round of a tilt-to-answer word guessing game for the category number held in
 * GlobalVariables. Holding the phone upright starts a five-second countdown, then a round of about
 * ninety seconds in which the accelerometer scores each card: a tilt past +30 degrees counts as
 * correct and a tilt past -30 degrees counts as a pass. Each card is drawn at random from the
 * category's list in the shared dictionary and removed from it, and each word and its result are
 * appended to two paired lists that go to GlobalVariables and the score screen when time runs out.
 * Three CountDownTimers (countdown, round, one-second feedback pause) and three flags decide which
 * stage onSensorChanged is in. The accelerometer is unregistered on each scored tilt and
 * registered again when the pause ends. Static helpers rebuild the dictionary from text files in
 * assets.
 */
package headsup.inbscorp.com.desivibes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers itself with the SensorManager, so events from both sensors arrive at the single
 * onSensorChanged below.
 */
public class PMGameActivity extends Activity implements SensorEventListener {

	private Sensor accelerometer;
	private Sensor magnetometer;
	private SensorManager mSensorManager;
	/**
	 * Points at the values array of the latest accelerometer event; only index 2, the z axis, is
	 * read, to compare against detectOldValue.
	 */
	float[] mGravity;
	float[] mGeomagnetic;
	float pitch;
	float roll;
	CountDownTimer readyTimer;
	CountDownTimer gameTimer;
	CountDownTimer offsetTimer;
	SharedPreferences prefs; 
	float[] inclineGravity = new float[3];
	float[] orientation = new float[3];
	double angle;
	/**
	 * gameReadyFlag lets a tilt be scored and is cleared by each scored tilt until gameOffsetTimer
	 * ends. gameActiveFlag is set only after the phone is back within 30 degrees of upright, so
	 * one tilt scores one card. gameReadyOneFlag is set when the countdown ends and is never
	 * cleared in this class, which stops the countdown from restarting. donshowagainFlag mirrors
	 * the DonShowAgain preference.
	 */
	boolean gameReadyFlag,gameActiveFlag,gameReadyOneFlag,donshowagainFlag;
	int currentSecond;
	RelativeLayout activity_pmgame;
	ImageView imageGameBackground, imageGameBackgroundMask;
	Button buttonCancel;
	TextView labelWord, labelStart, labelGetReady;
	TextView labelFiveSeconds, labelTimer, labelPass, labelCorrect;
	/**
	 * Refers to the same list object stored in the shared dictionary under the current category
	 * key, so a drawn word stays removed in later rounds until initDictionary rebuilds the map.
	 */
	List<String> arrayOfWords;
	/**
	 * Paired with arrayBoolOfPlayedWords: entry n of each holds the nth scored word and whether it
	 * was correct.
	 */
	List<String> arrayOfPlayedWords;
	List<Boolean> arrayBoolOfPlayedWords;
	MediaPlayer beepMP, doubleBellMP, wrongMP, bellMP, swishFastMP;
	/**
	 * Accelerometer z reading taken when the countdown starts; a scored tilt with exactly the same
	 * z value is handled as a sensor that is not reporting.
	 */
	float detectOldValue;
	/**
	 * Becomes true once the banner has either loaded or failed to load.
	 */
	boolean adFlag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pmgame);
		
		detectOldValue = 0;
		
		// Keeps the display on for the whole round, because play is done by tilting the phone
		// rather than by touching the screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Sounds used: beep for countdown ticks, double bell when the countdown ends, bell for
		// correct, swish for pass, and wrong when time runs out.
		beepMP = MediaPlayer.create(this, R.raw.beep);
		doubleBellMP = MediaPlayer.create(this, R.raw.double_bell);
		wrongMP = MediaPlayer.create(this, R.raw.wrong);
		bellMP = MediaPlayer.create(this, R.raw.bell);
		swishFastMP = MediaPlayer.create(this, R.raw.swishfast);
		
		arrayOfWords = new ArrayList<String>();
		arrayOfPlayedWords = new ArrayList<String>();
		arrayBoolOfPlayedWords = new ArrayList<Boolean>();
		
		activity_pmgame = findViewById(R.id.activity_pmgame);
		imageGameBackground = findViewById(R.id.imageGameBackground);
		imageGameBackgroundMask = findViewById(R.id.imageGameBackgroundMask);
		
		buttonCancel = findViewById(R.id.buttonCancel);
		// Every timer that exists is cancelled before finish, so a pending tick cannot start the
		// round or open the score screen after the player has left.
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (readyTimer!=null){
					readyTimer.cancel();
				}
				if (gameTimer!=null) {
					gameTimer.cancel();
				}
				if (offsetTimer!=null) {
					offsetTimer.cancel();
				}
				finish();
			}
		});
		
		labelWord = findViewById(R.id.labelWord);
		labelStart = findViewById(R.id.labelStart);
		labelGetReady = findViewById(R.id.labelGetReady);
		labelFiveSeconds = findViewById(R.id.labelFiveSeconds);
		labelTimer = findViewById(R.id.labelTimer);
		labelPass = findViewById(R.id.labelPass);
		labelCorrect = findViewById(R.id.labelCorrect);
		
		// The key is "category" plus the chosen number. An empty list means every word was drawn
		// in earlier rounds, so all categories are reloaded from assets and the list is fetched
		// again.
		arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
		if (arrayOfWords.size()<1) {
			initDictionary(this);
			arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
		}
		
		Random rand = new Random();
	    // nextInt() can be negative, so the remainder lies between -(size-1) and size-1, and a
	    // negative result is flipped. Example: nextInt() = -17 with 5 words gives -2, so index 2.
	    int index = rand.nextInt()%arrayOfWords.size();
	    if (index<0) {
	    	index = index * -1;
	    }
	    labelWord.setText(""+ arrayOfWords.get(index));
	    // The drawn word is removed so it cannot come up again, and the list is stored back under
	    // its key; because it is the same list object, the map already reflected the removal.
	    arrayOfWords.remove(index);
	    Map<String, List<String>>  dic = GlobalVariables.getInstance().getDictionaryOfWords();
	    dic.remove("category" + GlobalVariables.getInstance().getNumberOfCategory());
	    dic.put("category" + GlobalVariables.getInstance().getNumberOfCategory(), arrayOfWords);
		
	    // Both sensors are looked up here, but events start only after initListeners registers for
	    // them.
	    mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		
		prefs = getSharedPreferences("DesiVibes",
				MODE_PRIVATE);
		
		// DonShowAgain is written by the second button of the sensor-problem dialog in
		// onSensorChanged, and it stops that dialog from appearing again.
		if (prefs.getBoolean("DonShowAgain", false)) {
			donshowagainFlag = true;
		} else {
			donshowagainFlag = false;
		}
		
		// Sensor listeners are registered in both branches; the banner ad is requested only when
		// InAppPurchaseState is false.
		if (prefs.getBoolean("InAppPurchaseState", false)) {
			initListeners();
		} else {
			initListeners();
			AdView mAdView = findViewById(R.id.adView);
			  AdRequest adRequest = new AdRequest.Builder().build();
			  mAdView.loadAd(adRequest);
			  
			  mAdView.setAdListener(new AdListener() {
				  @Override
				    public void onAdLoaded() {
					  // Either outcome sets adFlag, so the flag shows that the ad request has
					  // finished, not that it succeeded.
					  if (!adFlag) {
						  adFlag = true; 
					  }
					
				    }
				  
				  @Override
				  public void onAdFailedToLoad(int errorCode) {
					 if(!adFlag){
						 adFlag = true;
					 }
				  }
				  
				  @Override
				  public void onAdOpened(){
					
				  }
				  
				});
		}
		
		// Each label gets a font face from the app's assets and a fixed text size; labelWord,
		// labelPass and labelCorrect share the last face loaded.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Bold.otf");
	    labelStart.setTypeface(font);
	    labelStart.setTextSize(50);

	    font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Bold.otf");
	    labelGetReady.setTypeface(font);
	    labelGetReady.setTextSize(73);

	    font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Bold.otf");
	    labelFiveSeconds.setTypeface(font);
	    labelFiveSeconds.setTextSize(120);
	    
	    font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Light.otf");
	    labelTimer.setTypeface(font);
	    labelTimer.setTextSize(55);
	    
	    font = Typeface.createFromAsset(getAssets(), "fonts/GillSansMTPro-Medium.otf");
	    labelWord.setTypeface(font);
	    labelWord.setTextSize(50);
	    
	    labelPass.setTypeface(font);
	    labelPass.setTextSize(100);
	    
	    labelCorrect.setTypeface(font);
	    labelCorrect.setTextSize(100);
	}
	
	/**
	 * Replaces the whole shared dictionary, so words removed in earlier rounds come back. It reads
	 * category1.txt through category8.txt from assets, one word per line, and also sets the
	 * descriptions and display names.
	 */
	public static void initDictionary(Context context) {
		Map<String, List<String>>  dic = new HashMap<String, List<String>>();
		
		for (int i = 1; i < 9; i ++) {
			
			String nameOfTxt = "category" + String.valueOf(i) + ".txt";
			
			String str = readFromAssets(nameOfTxt,context);
			// Windows and old Mac line endings become \n before splitting. split drops trailing
			// empty strings, so "A\nB\n" yields exactly two words, A and B.
			String normalized = str.replace("\r\n","\n").replace("\n\r", "\n").replace("\r","\n");
			List<String> categoryWords = new ArrayList<String>();
				if (normalized.split("\n").length>0) {
					for (String temp : normalized.split("\n")) {
						categoryWords.add(temp);
					}
				}
			
			// A category file with fewer than two lines gets no key at all, so a later lookup for
			// that category returns null.
			if (categoryWords.size()>1) {
				dic.put("category" + String.valueOf(i), categoryWords);
			}
			
		}
		
		// The eight descriptions are added in category order and stored under the key
		// categoryDiscription, in the same map as the category word lists.
		List<String> arrayCategoryDescriptions = new ArrayList<String>();
		
		String categoryDescription = "Guess the Bollywood star that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the Bollywood actors that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the Bollywood movie that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the Bollywood songs that teammate(s) will hum.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the Desi term(s) that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the shaadi related term(s) that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Guess the Desi food that teammate(s) describe.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		categoryDescription = "Help your teammate guess the Desi word on the card without saying what it is or rhyming.\n Flip phone down if correct; flip up to pass.";
		arrayCategoryDescriptions.add(categoryDescription);
		
		dic.put("categoryDiscription", arrayCategoryDescriptions);
		
		
		GlobalVariables.getInstance().setDictionaryOfWords(dic);
		
		// Display names in the same order as the category files 1 to 8.
		List<String> arrayCategoryNames = new ArrayList<String>();
		arrayCategoryNames.addAll(Arrays.asList("Bollywood Stars", "Bollywood Actors", "Bollywood Movies", "Bollywood Songs", "Desi Terms", "Shaadi", "Desi Food", "Desi Words"));
		
		GlobalVariables.getInstance().setCategorysNames(arrayCategoryNames);
		
	}
	
	/**
	 * Reads a text file from assets into one string and appends \n after every line, including the
	 * last. If opening or reading throws, the exception is caught and whatever was read so far is
	 * returned, which may be an empty string.
	 */
	public static String readFromAssets(String fileName,Context context)
	{
	   InputStream ins = null;
	   BufferedReader reader = null;
	   StringBuilder returnString = new StringBuilder();
	   InputStreamReader isr = null;
	   try
	   {
	       ins = context.getResources().getAssets()
	           .open(fileName , Context.MODE_WORLD_READABLE);
	       isr = new InputStreamReader(ins);
	       reader = new BufferedReader(isr);

	       String line = null;
	       while ((line = reader.readLine()) != null)
	       {
	           returnString.append(line+"\n");
	       }
	   }
	   catch (Exception e)
	   {
	        e.getMessage();
	   }
	   finally
	   {
	        // Each stream is closed in finally, so they are released on both the success path and
	        // the failure path; any error while closing is caught and ignored.
	        try { if (isr != null) isr.close();
	             if (ins != null) ins.close();
	             if (reader!= null) reader.close();
	            } 
	            catch (Exception e) { e.getMessage();}
	   }
	return returnString.toString();
	}
	
	/**
	 * The accelerometer drives all game logic. Magnetometer events also reach onSensorChanged, but
	 * only accelerometer events are handled there. This is called from onCreate, onResume, the end
	 * of the countdown and the end of every feedback pause, to resume tilt detection after it was
	 * unregistered.
	 */
	public void initListeners() {
		mSensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		mSensorManager.registerListener(this, magnetometer,
					SensorManager.SENSOR_DELAY_FASTEST);
	}

	/**
	 * Shows the same sensor-problem text as the dialog in onSensorChanged, but both of its buttons
	 * only dismiss it; neither records a result nor saves the preference.
	 */
	public void showAlert() {

		new AlertDialog.Builder(this)
		.setTitle("Bummer")
		.setMessage(
				"There is an issue with this device's motion sensor; it will let you tilt for next card, but will NOT detect you tilting down for the correct answer. For full functionality, please try on another device")
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).setNegativeButton("Don't show this message again.", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		
			// Events from any other sensor fall through this check and have no effect.
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				mGravity = event.values;
				// Worked values for the angle formula below: x = 9.8 and z = 0 give atan2 = pi/2
				// and an angle of 0. Flat face up (x = 0, z = 9.8) gives -90, and face down (z =
				// -9.8) gives 90, so tilting toward face down makes the angle positive.
				double pi = 3.141592;
				
				// tilt of the phone in degrees, 0 when held upright
				angle = (Math.atan2(event.values[0], event.values[2]) - pi/2)* 180 / pi;
			
				// First stage: the phone is held upright within 30 degrees before any countdown.
				// Unregistering the accelerometer here is what stops further events from starting
				// more countdowns, because gameReadyOneFlag is set only when the countdown ends.
				if (angle < 30 && angle > -30 && !gameReadyFlag && !gameReadyOneFlag) {
					mSensorManager.unregisterListener(this,
							accelerometer);
					detectOldValue = mGravity[2];
					currentSecond = 5;
					 fiveSecondsTimer();
				} 
				// Second stage: after the countdown or a feedback pause, tilts count only once the
				// phone has come back within 30 degrees of upright, which sets gameActiveFlag.
				if (gameReadyFlag && gameActiveFlag == false && angle < 30 && angle > -30) {
					gameActiveFlag = true;
				}
				if (gameReadyFlag && gameActiveFlag) {
				// Third stage: a tilt beyond 30 degrees in either direction scores the current
				// card. The accelerometer is unregistered so angle keeps this tilt's value until
				// gameOffsetTimer registers it again, and that includes the time the dialog below
				// waits for a button.
				if (angle > 30 || angle < -30) {
					
					mSensorManager.unregisterListener(this,
							accelerometer);
					// an unchanged z value means the sensor is not reporting real motion
					if (mGravity[2] == detectOldValue) {
						// The dialog appears only while the preference is unset. Both of its
						// buttons then score the card the same way as the branches below; the
						// second button also saves DonShowAgain.
						if (!donshowagainFlag) {
							
						new AlertDialog.Builder(this)
						.setTitle("Bummer")
						.setMessage(
								"There is an issue with this device's motion sensor; it will let you tilt for next card, but will NOT detect you tilting down for the correct answer. For full functionality, please try on another device")
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// angle still holds the tilt that opened the dialog,
											// because no accelerometer events arrive while it is
											// unregistered.
											donshowagainFlag = false;
											gameActiveFlag = false;
											gameReadyFlag = false;
											boolean correct;
											if (angle>0) {
												correct = true;
											} else {
												correct = false;
											}
											String playedWord =  labelWord.getText().toString();
											
											arrayBoolOfPlayedWords.add(correct);
											arrayOfPlayedWords.add(playedWord);
											
											// If words are left, the next one is drawn and removed
											// as in onCreate. Then the result label is shown with
											// its sound, and the background is tinted by tilt
											// direction for the one-second pause.
											if (arrayOfWords.size()>0) {
												Random rand = new Random();
											    int index = rand.nextInt()%arrayOfWords.size();
											    if (index<0) {
											    	index = index * -1;
											    }
											    labelWord.setText(arrayOfWords.get(index)); 
											    arrayOfWords.remove(index);
											    Map<String, List<String>>  dic = GlobalVariables.getInstance().getDictionaryOfWords();
											    dic.remove("category" + GlobalVariables.getInstance().getNumberOfCategory());
											    dic.put("category" + GlobalVariables.getInstance().getNumberOfCategory(), arrayOfWords);
											    GlobalVariables.getInstance().setDictionaryOfWords(dic);
											    
											    if (correct) {
											    	labelCorrect.setVisibility(View.VISIBLE);
											    	labelWord.setVisibility(View.INVISIBLE);
											    	bellMP.start();
											    } else {
											    	labelPass.setVisibility(View.VISIBLE);
											    	labelWord.setVisibility(View.INVISIBLE);
											    	
											    	
											    	swishFastMP.start();
											    }
											   
											    String color;
											    if (angle < 0) {
											    	color = "#ea5a24";
											    } else {
											    color = "#85bf3f";
											    }
											    
											    imageGameBackground.setBackgroundColor(Color.parseColor(color));
											    imageGameBackgroundMask.setVisibility(View.INVISIBLE);
											    
											    activity_pmgame.setBackgroundColor(Color.parseColor(color));
											    
											    gameOffsetTimer(); 
											    
											} else if (arrayOfWords.size() == 0) {
												
												// The category's words are used up: every category
												// is reloaded from assets and the pause still runs,
												// but no result label or sound is shown and the
												// displayed word is left unchanged.
												initDictionary(PMGameActivity.this);
												
												arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
												
												 gameOffsetTimer();
											}
										}
									}).setNegativeButton("Don't show this message again.", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											
											// Saving the flag skips the dialog in later rounds as
											// well as in this one; commit writes the change
											// synchronously.
											SharedPreferences settings = getSharedPreferences("DesiVibes",
													MODE_PRIVATE);

											SharedPreferences.Editor editSettings = settings
														.edit();
											editSettings.putBoolean("DonShowAgain", true);
											editSettings.commit();
											
											donshowagainFlag = true;
											
											gameActiveFlag = false;
											gameReadyFlag = false;
											boolean correct;
											if (angle>0) {
												correct = true;
											} else {
												correct = false;
											}
											String playedWord =  labelWord.getText().toString();
											
											arrayBoolOfPlayedWords.add(correct);
											arrayOfPlayedWords.add(playedWord);
											
											if (arrayOfWords.size()>0) {
												Random rand = new Random();
											    int index = rand.nextInt()%arrayOfWords.size();
											    if (index<0) {
											    	index = index * -1;
											    }
											    labelWord.setText(arrayOfWords.get(index)); 
											    arrayOfWords.remove(index);
											    Map<String, List<String>>  dic = GlobalVariables.getInstance().getDictionaryOfWords();
											    dic.remove("category" + GlobalVariables.getInstance().getNumberOfCategory());
											    dic.put("category" + GlobalVariables.getInstance().getNumberOfCategory(), arrayOfWords);
											    GlobalVariables.getInstance().setDictionaryOfWords(dic);
											    
											    if (correct) {
											    	labelCorrect.setVisibility(View.VISIBLE);
											    	labelWord.setVisibility(View.INVISIBLE);
											    	bellMP.start();
											    } else {
											    	labelPass.setVisibility(View.VISIBLE);
											    	labelWord.setVisibility(View.INVISIBLE);
											    	swishFastMP.start();
											    }
											   
											    String color;
											    if (angle < 0) {
											    	color = "#ea5a24";
											    } else {
											    color = "#85bf3f";
											    }
											    
											    imageGameBackground.setBackgroundColor(Color.parseColor(color));
											    imageGameBackgroundMask.setVisibility(View.INVISIBLE);
											    
											    activity_pmgame.setBackgroundColor(Color.parseColor(color));
											    
											    gameOffsetTimer(); 
											    
											} else if (arrayOfWords.size() == 0) {
												
												initDictionary(PMGameActivity.this);
												
												arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
												
												 gameOffsetTimer();
											}
										}
									}).show();
							} else {
								// The preference is set, so the card is scored without the dialog
								// even though the z reading did not change.
								gameActiveFlag = false;
								gameReadyFlag = false;
								boolean correct;
								if (angle>0) {
									correct = true;
								} else {
									correct = false;
								}
								String playedWord =  labelWord.getText().toString();
								
								arrayBoolOfPlayedWords.add(correct);
								arrayOfPlayedWords.add(playedWord);
								
								if (arrayOfWords.size()>0) {
									Random rand = new Random();
								    int index = rand.nextInt()%arrayOfWords.size();
								    if (index<0) {
								    	index = index * -1;
								    }
								    labelWord.setText(arrayOfWords.get(index)); 
								    arrayOfWords.remove(index);
								    Map<String, List<String>>  dic = GlobalVariables.getInstance().getDictionaryOfWords();
								    dic.remove("category" + GlobalVariables.getInstance().getNumberOfCategory());
								    dic.put("category" + GlobalVariables.getInstance().getNumberOfCategory(), arrayOfWords);
								    GlobalVariables.getInstance().setDictionaryOfWords(dic);
								    
								    if (correct) {
								    	labelCorrect.setVisibility(View.VISIBLE);
								    	labelWord.setVisibility(View.INVISIBLE);
								    	bellMP.start();
								    } else {
								    	labelPass.setVisibility(View.VISIBLE);
								    	labelWord.setVisibility(View.INVISIBLE);
								    	swishFastMP.start();
								    }
								   
								    String color;
								    if (angle < 0) {
								    	color = "#ea5a24";
								    } else {
								    color = "#85bf3f";
								    }
								    
								    imageGameBackground.setBackgroundColor(Color.parseColor(color));
								    imageGameBackgroundMask.setVisibility(View.INVISIBLE);
								    
								    activity_pmgame.setBackgroundColor(Color.parseColor(color));
								    
								    gameOffsetTimer(); 
								    
								} else if (arrayOfWords.size() == 0) {
									
									initDictionary(this);
									
									arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
									
									 gameOffsetTimer();
								}
								
							}
						} else {
							// The z value has changed since the countdown started, so the reading
							// is taken as real motion and the card is scored directly.
							gameActiveFlag = false;
							gameReadyFlag = false;
							// Here |angle| is above 30, so correct means the phone was tilted
							// toward face down (positive angle) and pass means it was tilted up
							// (negative angle).
							boolean correct;
							if (angle>0) {
								correct = true;
							} else {
								correct = false;
							}
							// The word is read from the label before a new one is drawn, so it is
							// the card that was on screen during the tilt.
							String playedWord =  labelWord.getText().toString();
							
							// Both lists are appended together so their indexes stay paired for
							// the score screen.
							arrayBoolOfPlayedWords.add(correct);
							arrayOfPlayedWords.add(playedWord);
							
							if (arrayOfWords.size()>0) {
								Random rand = new Random();
							    int index = rand.nextInt()%arrayOfWords.size();
							    if (index<0) {
							    	index = index * -1;
							    }
							    labelWord.setText(arrayOfWords.get(index)); 
							    arrayOfWords.remove(index);
							    Map<String, List<String>>  dic = GlobalVariables.getInstance().getDictionaryOfWords();
							    dic.remove("category" + GlobalVariables.getInstance().getNumberOfCategory());
							    dic.put("category" + GlobalVariables.getInstance().getNumberOfCategory(), arrayOfWords);
							    GlobalVariables.getInstance().setDictionaryOfWords(dic);
							    
							    if (correct) {
							    	labelCorrect.setVisibility(View.VISIBLE);
							    	labelWord.setVisibility(View.INVISIBLE);
							    	bellMP.start();
							    } else {
							    	labelPass.setVisibility(View.VISIBLE);
							    	labelWord.setVisibility(View.INVISIBLE);
							    	swishFastMP.start();
							    }
							   
							    // One tint is used for a negative (pass) angle and another for a
							    // positive (correct) one; gameOffsetTimer resets both views to
							    // black after a second.
							    String color;
							    if (angle < 0) {
							    	color = "#ea5a24";
							    } else {
							    color = "#85bf3f";
							    }
							    
							    imageGameBackground.setBackgroundColor(Color.parseColor(color));
							    imageGameBackgroundMask.setVisibility(View.INVISIBLE);
							    
							    activity_pmgame.setBackgroundColor(Color.parseColor(color));
							    
							    gameOffsetTimer(); 
							    
							} else if (arrayOfWords.size() == 0) {
								
								initDictionary(this);
								
								arrayOfWords = GlobalVariables.getInstance().getDictionaryOfWords().get("category" + GlobalVariables.getInstance().getNumberOfCategory());
								
								 gameOffsetTimer();
							}
						}
				}
				}
			}

		
		

	}
	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	
	
	/**
	 * Runs a seven-second timer that ticks each second and maps whole seconds left
	 * (millisUntilFinished / 1000) to the digit shown. At 6 it beeps without changing the text; at
	 * 5 to 2 it shows 4 down to 1 with a beep; at 1 it shows 0, plays the double bell and starts
	 * the round.
	 */
	public void fiveSecondsTimer() {
		labelStart.setVisibility(View.INVISIBLE);
		labelGetReady.setVisibility(View.VISIBLE);
		labelFiveSeconds.setVisibility(View.VISIBLE);
		readyTimer = new CountDownTimer(7000, 1000) {

		     public void onTick(long millisUntilFinished) {
		         
		    	 if ((millisUntilFinished/1000) == 6){
		    		 
		    		 Log.d("done", "4");
		    		 beepMP.start();
		    	 } else if ((millisUntilFinished/1000) == 5) {
		    		 Log.d("done", "4");
		    			labelFiveSeconds.setText("4");
		    			beepMP.start();
		    	 } else if ((millisUntilFinished/1000) == 4) {
		    		 Log.d("done", "4");
		    		 labelFiveSeconds.setText("3");
		    		 beepMP.start();
		    	 } else if ((millisUntilFinished/1000) == 3) {
		    		 Log.d("done", "3");
		    		 labelFiveSeconds.setText("2");
		    		 beepMP.start();
		    	 } else if ((millisUntilFinished/1000) == 2) {
		    		 Log.d("done", "2");
		    		 labelFiveSeconds.setText("1");
		    		 beepMP.start();
		    	 } else if ((millisUntilFinished/1000) == 1) {
		    		 Log.d("done", "1");
		    		 labelFiveSeconds.setText("0");
		    		 doubleBellMP.start();
		    		 // Setting gameReadyOneFlag keeps the first stage of onSensorChanged from
		    		 // starting another countdown. Registering the accelerometer again, after it
		    		 // was unregistered when the countdown began, lets the second stage see the
		    		 // phone upright.
		    		 gameReadyFlag = true;
		    		 gameReadyOneFlag = true;
		    		 initListeners();
		    		 currentSecond = 60;
		    		 getMinuteTimer();
		    	 }
		    	 
		     }

		     public void onFinish() {
		         Log.d("done", "0");
		         labelFiveSeconds.setText("0");
		     }
		  };
		  readyTimer.start();
	}
	
	/**
	 * Runs the round on a 92-second timer that ticks each second and shows one less than the whole
	 * seconds left, as minutes and seconds. Example: 89500 ms left gives 89, so tempSec is 88; 88
	 * / 60 = 1, and 88 - 60 = 28 gives the digits 2 and 8, so the label shows 1:28.
	 */
	public void getMinuteTimer() {
		labelGetReady.setVisibility(View.INVISIBLE);
		labelFiveSeconds.setVisibility(View.INVISIBLE);
		labelWord.setVisibility(View.VISIBLE);
		labelTimer.setVisibility(View.VISIBLE);
		gameTimer = new CountDownTimer(92000, 1000) {

		     public void onTick(long millisUntilFinished) {
		         
		    	 
		    	 int tempSec = (int) millisUntilFinished/1000;
		    	 tempSec = tempSec-1;
		    	 
		    	 // With one second left the round ends: the final sound plays, the label shows
		    	 // 0:00, the accelerometer stops, and both played lists go to GlobalVariables
		    	 // before the score screen opens. Opening that screen pauses this activity, and
		    	 // onPause then cancels the timers and finishes it.
		    	 if ((millisUntilFinished/1000) ==1){
		    		 
		    		 wrongMP.start();
		    		 labelTimer.setText("0:00");
		    		 
		    		 mSensorManager.unregisterListener(PMGameActivity.this,
		    					accelerometer);
		    		 
		    		 GlobalVariables.getInstance().setPlayedWords(arrayOfPlayedWords);
		    		 GlobalVariables.getInstance().setPlayedWordsBool(arrayBoolOfPlayedWords);
		    		 
		    		 Intent i = new Intent(PMGameActivity.this, PMScoreActivity.class);
					 startActivity(i);
					
		    	 } else if ((millisUntilFinished/1000) == 90) {
		    		 
		    		 // At 90 seconds left, tempSec is 89, shown as 1:29. Subtracting 60 to get the
		    		 // seconds relies on tempSec staying below 120, which this timer's length
		    		 // ensures.
		    		 labelTimer.setText((tempSec/60) + ":" + ((tempSec-60)/10) + ((tempSec-60)%10));
		    		 
		    	 } else if ((millisUntilFinished/1000) == 91) {

		    		 
		    	 } else {
		    		 
		    		 // The first tick, at 91 seconds, leaves the label unchanged. For tempSec from
		    		 // 60 to 89 the minute is 1 and the seconds are tempSec - 60; below 60 the
		    		 // minute is 0, for example 45200 ms gives tempSec 44 and the label shows
		    		 // 0:44.
		    		 if (tempSec/60 > 0) {
		    			 labelTimer.setText((tempSec/60) + ":" + ((tempSec-60)/10) + ((tempSec-60)%10));
		    		 } else {
		    			 labelTimer.setText((tempSec/60) + ":" +  (tempSec/10) + (tempSec%10));
		    		 }
		    	 }
		    	 
		     }

		     public void onFinish() {
		    	 Log.d("game","finished");
		     }
		  };
		  gameTimer.start();
	}
	
	/**
	 * Starts the one-second pause after a scored card. All its work is in onFinish, which shows
	 * the word again, restores the black background, sets gameReadyFlag and registers the
	 * accelerometer again. gameActiveFlag stays false, so the next card counts only after the
	 * phone returns upright.
	 */
	public void gameOffsetTimer() {
		offsetTimer = new CountDownTimer(1000, 1000) {

		     public void onTick(long millisUntilFinished) {
		         
		     }

		     public void onFinish() {
		    	 labelPass.setVisibility(View.INVISIBLE);
		    	 labelCorrect.setVisibility(View.INVISIBLE);
			    	labelWord.setVisibility(View.VISIBLE);
			    	 
			    	 imageGameBackground.setBackgroundColor(Color.parseColor("#000000"));
			    	    imageGameBackgroundMask.setVisibility(View.VISIBLE);
			    	    
			    	    activity_pmgame.setBackgroundColor(Color.parseColor("#000000"));
			    	    
			    	    gameReadyFlag = true;
			    	    initListeners();
		    	    
		     }
		  };
		  offsetTimer.start();
	}
	
	/**
	 * Unregisters every sensor this activity listens to and cancels whichever timers exist; a
	 * timer that was never created is null and is skipped.
	 */
	@Override
	public void onDestroy() {
		// Unregister the listener
					mSensorManager.unregisterListener(this);
					if (readyTimer!=null){
						readyTimer.cancel();
					}
					if (gameTimer!=null) {
						gameTimer.cancel();
					}
					if (offsetTimer!=null) {
						offsetTimer.cancel();
					}
					super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// The default back action closes the activity; the sensors and timers are still stopped
		// here so that no tick or sensor event runs afterwards.
		super.onBackPressed();         
					
		mSensorManager.unregisterListener(this);
					if (readyTimer!=null){
						readyTimer.cancel();
					}
					if (gameTimer!=null) {
						gameTimer.cancel();
					}
					if (offsetTimer!=null) {
						offsetTimer.cancel();
					}
					finish();
	}
	
	/**
	 * Registers both sensors each time the activity comes to the foreground, including right after
	 * onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initListeners();
	}
	
	@Override
	protected void onPause() {
		// Any pause, such as the home button, an incoming call or opening the score screen, stops
		// the sensors and timers and finishes the activity, so an interrupted round cannot be
		// resumed.
		super.onPause();
		
		mSensorManager.unregisterListener(this);
			if (readyTimer!=null){
				readyTimer.cancel();
			}
			if (gameTimer!=null) {
				gameTimer.cancel();
			}
			if (offsetTimer!=null) {
				offsetTimer.cancel();
			}
			finish();
		 }
}
