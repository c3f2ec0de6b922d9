/*
 * Hosts the game. onCreate first loads the saved options and high scores into Var. It then builds
 * a full-screen layout with the game view and a banner, and starts a 50 ms timer that saves
 * whenever Var.needSaveOptions is set. The back key and the menu cover exit, the option toggles
 * and restart, and each of them saves to the activity's private SharedPreferences.
 */
package com.pelvadex.duckhunter.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapjoy.TapjoyConnect;

import java.util.Timer;
import java.util.TimerTask;

public class duck extends Activity
{	
	GraphicsView myview;
	TimerTask mSaveTimerTask  =null;
	Timer mSaveTimer = new Timer(); 
	//==================================================================
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Loading first puts the options and high scores in Var before the game view is created.
		loadScoreAndOptions();
		
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
	
		// Window features must be requested before setContentView runs below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		myview = new GraphicsView(this);
		// Bitmaps are sized and loaded before the view is added to the layout.
		myview.resizeAndLoadAllBitmaps();
		
		AdView adView = new AdView(this, AdSize.BANNER, "AD_UNIT_ID_PLACEHOLDER");
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		
		// The game view goes in first so the banner added next is drawn above it.
		layout.addView(myview);
		// banner sits in the top right corner above the game view
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, params);
		
		setContentView(layout);	
		
		TapjoyConnect.requestTapjoyConnect(this, "TAPJOY_APP_ID_PLACEHOLDER",  "TAPJOY_SECRET_KEY_PLACEHOLDER");
		
		
	    Var.tf = Typeface.createFromAsset(getAssets(), "fonts/myfont.ttf");
	    
	    Var.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	    
	    myview.setBackgroundResource(R.drawable.bg_sky);
	    
	    // The save timer starts only after the view and globals are set up.
	    startTimer();
	}
    //==================================================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
		// Only the back key is consumed; every other key returns false and goes to the system.
		boolean retflag = false;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			make_alert_dialog_exit();
			retflag = true;
		}
		return retflag;
    }
	//==================================================================
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        return true;
    }
	//==================================================================
	@Override
 	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.exit:
	    		// commit writes synchronously, so the save finishes before System.exit ends the
	    		// process.
	    		saveScoreAndOptions();
	    		System.exit(-1);
	        return true;
	        
	    case R.id.soundOnOff:
	    		Var.optionSound = !Var.optionSound;
	    		saveScoreAndOptions();
	        return true;
	        
	    case R.id.vibrationOnOff:
	        	Var.optionVibration = !Var.optionVibration;
	        	saveScoreAndOptions();
	        return true;
	        
	    case R.id.restart:
	    	
	    	// The current score is checked against the table before saving, so a new entry is
	    	// saved; a restart only happens while a game is running.
	    	GraphicsView.checkScore(Var.playerScore, Var.currentLevel);
	    	saveScoreAndOptions();
	    	
	    	if(Var.inGame) {
		    	GraphicsView.restartGame();
	    	}
	        return true;
	        
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

 	//==================================================================
	public void make_alert_dialog_exit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to exit?")
		       .setCancelable(true)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   saveScoreAndOptions();
		        	   System.exit(0);
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//==================================================================
	public void saveScoreAndOptions() {
		Log.d("duck","save score");
		
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		// These keys must match the ones read in loadScoreAndOptions character for character, or
		// saved values are silently replaced by defaults.
		editor.putBoolean("optinSound", Var.optionSound);
		editor.putBoolean("optinVibration", Var.optionVibration);
		
		// Exactly five table entries, indexes 0 to 4, are written.
		for(int i=0;i<5;i++) editor.putString("highScoreStr"+Integer.toString(i), Var.highScoreStr[i]);
		for(int i=0;i<5;i++) editor.putInt("highScoreLvl"+Integer.toString(i), Var.highScoreLvl[i]);
		for(int i=0;i<5;i++) editor.putInt("highScore"+Integer.toString(i), Var.highScore[i]);
		
		editor.commit();
	}
	
	//==================================================================
	public void loadScoreAndOptions() {
		Log.d("duck","load score");
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		
		// When a key is missing, sound and vibration default to on, names to "bbb", and levels and
		// scores to 1.
		Var.optionSound = settings.getBoolean("optinSound", true);
		Var.optionVibration = settings.getBoolean("optinVibration", true);

		for(int i=0;i<5;i++) Var.highScoreStr[i] =  settings.getString("highScoreStr"+Integer.toString(i), "bbb");
		for(int i=0;i<5;i++) Var.highScoreLvl[i] =  settings.getInt("highScoreLvl"+Integer.toString(i), 1);
		for(int i=0;i<5;i++) Var.highScore[i] =   settings.getInt("highScore"+Integer.toString(i), 1);
	}
	
	//===================================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread so no save runs after the activity is gone.
        mSaveTimer.cancel();
        Log.d("duck", "exit");
    }
    
    //==================================================================
    public void startTimer()
    {
    	// periodically persists options when another part of the game asks for it
    	mSaveTimerTask = new TimerTask()
		{
		    public void run()
		    {      
		    	// Runs on the Timer's background thread, not the UI thread.
		    	if(Var.needSaveOptions) {
					// The flag is cleared before saving, so a request made during the save gives
					// another save.
					Var.needSaveOptions = false;
					saveScoreAndOptions();
				}
		    }
		};
	    // The first check runs after 50 ms, then every 50 ms.
	    mSaveTimer.schedule(mSaveTimerTask,50,50);
    }

	//==================================================================	
}
