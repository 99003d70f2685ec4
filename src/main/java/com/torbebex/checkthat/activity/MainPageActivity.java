/*
 * Shows the home screen: eight query buttons fade and slide in one after another, and each opens
 * its own query screen for a result. When a screen returns, onActivityResult takes the screenshot
 * it sent back under "bit" and shows it in secondImage. It then moves the image layer right while
 * shrinking it, and replays the button entrance. The returning result code is kept, so a later tap
 * on firstImage reopens the same screen. onClick dims the pressed button and onResume restores it
 * through selectedIndex; a second back press within two seconds closes the activity.
 */
package com.torbebex.checkthat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.BitmapBean;

import net.tsz.afinal.FinalActivity;

import unnamed.ActivityStatsHelper;
import unnamed.BitmapCapture;
import unnamed.FundChoiceClickListener;
import unnamed.MainFundChoiceClickListener;
import unnamed.MainPageAnimationListener;

/*
* 主界面
*/
public class MainPageActivity extends FinalActivity implements View.OnClickListener{
	private Button socialCardButton;//社保账户查询
	private Button violationButton;//驾周违章查询
	private Button fundButton;//住房公积金查询
	private Button expressButton;//快递查询
	private Button idCardButton;//身份证查询
	private Button zipCodeButton;//邮政编码查询
	private Button attributionButton;//手机号码归属地查询
	private Button moreButton;//更多
	/**
	 * Result code of the last screen that returned; it stays 0 until onActivityResult runs, and
	 * while it is 0 no branch of the firstImage tap matches, so the tap does nothing.
	 */
	private int resultCode ;
	private ScrollView scrollView;
	private ImageView firstImage;
	private ImageView secondImage;
	private View absoluteLayout;
	private View rootView;
	/**
	 * Background alpha, out of 255, for a button whose screen is open; 90 is about 35% opacity,
	 * and onResume puts it back to normalAlpha.
	 */
	private static int pressedAlpha = 90;
	private static int normalAlpha = 255;
	/**
	 * Which button onResume should restore, using the same numbers 1 to 8 as the request codes; 0
	 * means none.
	 */
	private int selectedIndex = 0;
	/**
	 * City list for the fund dialog; setItems reports the position of the picked entry to the
	 * dialog's listener.
	 */
	String[] cityNames = new String[]{"北京","石家庄"};
	
	/**
	 * 双击退出程序
	 */
	long lastBackPressTime = 0;
	
	/**
	 * These static accessors let code outside this class that holds the activity read or set its
	 * private members.
	 */
	public static Button getFundButton (MainPageActivity activity)
	{
		return activity.fundButton;
	}
	
	public static void setSelectedIndex(MainPageActivity activity, int index)
	{
		activity.selectedIndex = index;
	}
	
	public static ImageView getFirstImage (MainPageActivity activity)
	{
		return activity.firstImage;
	}
	
	public static View getAbsoluteLayout (MainPageActivity activity)
	{
		return activity.absoluteLayout;
	}
	
	public static int getPressedAlpha()
	{
		return pressedAlpha;
	}
	
	/**
	 * 初始化控件及监听器
	 */
	private void initViews(){
		// Inflated by hand so the views can be found and their animations attached before
		// setContentView puts the tree on screen.
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_mainpage, null);
		
		socialCardButton = (Button) rootView.findViewById(R.id.btn_socialcard);
		socialCardButton.setOnClickListener(this);
		
		fundButton = (Button) rootView.findViewById(R.id.btn_fund);
		fundButton.setOnClickListener(this);
		
		violationButton = (Button) rootView.findViewById(R.id.btn_violation);
		violationButton.setOnClickListener(this);
		
		expressButton = (Button) rootView.findViewById(R.id.btn_express);
		expressButton.setOnClickListener(this);
		
		idCardButton = (Button) rootView.findViewById(R.id.btn_idcard);
		idCardButton.setOnClickListener(this);
		
		zipCodeButton = (Button) rootView.findViewById(R.id.btn_zipcode);
		zipCodeButton.setOnClickListener(this);
		
		attributionButton = (Button) rootView.findViewById(R.id.btn_attribution);
		attributionButton.setOnClickListener(this);
		
		moreButton = (Button) rootView.findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView1);
		
		absoluteLayout = rootView.findViewById(R.id.absolutelayout);
		
		firstImage = (ImageView) rootView.findViewById(R.id.image01);
		
		secondImage = (ImageView) rootView.findViewById(R.id.image02);
		
		// Animations are attached before the content view is set and begin when the views are
		// first drawn.
		startButtonAnimations();	
		setContentView(rootView);
	}
	
	/**
	 * Builds a 110 ms fade-in combined with a 15 px slide down to the button's top, both delayed
	 * by startOffset so callers can stagger buttons. From-x equals to-x, so there is no sideways
	 * motion, only a fixed shift of scrollView.getRight(). Passing true makes both parts share one
	 * interpolator.
	 */
	public AnimationSet createButtonAnimation(Button button, long startOffset)
	{
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(110);
		alpha.setStartOffset(startOffset);
		TranslateAnimation translate = new TranslateAnimation(scrollView.getRight(), scrollView.getRight(),
				button.getTop() - 15, button.getTop());
		translate.setDuration(110);
		translate.setStartOffset(startOffset);
		
		AnimationSet outAnimationSet = new AnimationSet(true);
		outAnimationSet.addAnimation(alpha);
		outAnimationSet.addAnimation(translate);
		return outAnimationSet;
	}
	
	public AnimationSet createImageAnimation(ImageView imageView, long startOffset)
	{
		// Moves right by the scroll view's right edge plus 5 px, so the shown screenshot slides
		// across past the button column.
		TranslateAnimation translate = new TranslateAnimation(0, (scrollView.getRight()+5), 0, 0);
		translate.setDuration(450);
		translate.setStartOffset(startOffset);
		// Fill-after keeps the end position and size once the 450 ms run finishes, instead of
		// snapping back.
		translate.setFillAfter(true);
		translate.setFillEnabled(true);
		translate.setFillBefore(false);
		
		// Shrinks to 80% in both axes around a pivot at the right edge (x at 1.0 of its own width)
		// and 80% of its height, so it contracts toward that point while moving.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.8f);
		scale.setDuration(450);
		scale.setStartOffset(startOffset);
		scale.setFillAfter(true);
		scale.setFillEnabled(true);
		scale.setFillBefore(false);
		// The listener sits on the scale part, which ends together with the translate because both
		// share the same offset and duration.
		scale.setAnimationListener(new MainPageAnimationListener(this));
		AnimationSet outAnimationSet = new AnimationSet(true);
		outAnimationSet.addAnimation(translate);
		outAnimationSet.addAnimation(scale);
		// The set's own fill flags are set too, so the set that the view actually runs holds its
		// end state.
		outAnimationSet.setFillEnabled(true);
		outAnimationSet.setFillAfter(true);
		return outAnimationSet;
	}
	
	public void startButtonAnimations()
	{
		// Offsets are 400 + n*110 + 100 ms: n=1 gives 610 ms, n=2 gives 720 ms, up to n=8 at 1380
		// ms, so each 110 ms fade starts just as the previous one ends.
		socialCardButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 1 * 110 + 100));
		fundButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 2 * 110 + 100));
		violationButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 3 * 110 + 100));
		expressButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 4 * 110 + 100));
		
		idCardButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 5 * 110 + 100));
		zipCodeButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 6 * 110 + 100));
		attributionButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 7 * 110 + 100));
		moreButton.startAnimation(createButtonAnimation(socialCardButton, 400 + 8 * 110 + 100));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // The returning screen puts a BitmapBean under "bit" that holds compressed screenshot
        // bytes; MoreActivity sends one from both its back button and onBackPressed.
        BitmapBean bitmapBean = (BitmapBean) data.getExtras().getSerializable("bit");	          
        Bitmap bitmap = BitmapCapture.bytesToBitmap(bitmapBean.getBitmap());         
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        
        secondImage.setImageDrawable(drawable);
        // firstImage becomes clickable only after a screen has returned, which lets the reopen
        // branch of onClick run.
        firstImage.setOnClickListener(this);
        // The whole absoluteLayout runs the move-and-shrink after a 200 ms delay, then the buttons
        // replay their entrance.
        absoluteLayout.startAnimation(createImageAnimation(secondImage, 200));
        startButtonAnimations();      
        // Stored so that a tap on firstImage reopens the screen that just returned; MoreActivity
        // returns 8, which matches moreButton's branch.
        this.resultCode = resultCode;
	}
	
	/*
	 * 监听器动作集合,加载不同事件时实现对应动作  
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	
	@Override
	public void onClick(View v) {
		// Each button records its index, dims its background and opens its screen with that same
		// number as request code. This keeps the button that onResume restores in line with the
		// screen that was opened.
		if(v == socialCardButton)
		{
			selectedIndex = 1;
			socialCardButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, SocialCardActivity.class);
			startActivityForResult(intent, 1);
		}
		else if(v == violationButton)
		{
			selectedIndex = 2;
			violationButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, ViolationActivity.class);
			startActivityForResult(intent, 2);
		}
		else if(v == fundButton)
		{
			// The fund query asks for a city first; this branch sets no selectedIndex and dims
			// nothing, and the dialog's listener receives the picked position.
			new AlertDialog.Builder(this).setTitle("选择城市")
			.setItems(cityNames, new FundChoiceClickListener(this))
			.create()
			.show();					
		}
		else if(v == expressButton)
		{
			selectedIndex = 4;
			expressButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, ExpressActivity.class);
			startActivityForResult(intent, 4);
		}
		else if(v == idCardButton)
		{
			selectedIndex = 5;
			idCardButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, IDCardActivity.class);
			startActivityForResult(intent, 5);
		}
		else if(v == zipCodeButton)
		{
			selectedIndex = 6;
			zipCodeButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, ZipCodeActivity.class);
			startActivityForResult(intent, 6);
		}
		else if(v == attributionButton)
		{
			selectedIndex = 7;
			attributionButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, AttributionActivity.class);
			startActivityForResult(intent, 7);
		}
		else if(v == moreButton)
		{
			selectedIndex = 8;
			moreButton.getBackground().setAlpha(pressedAlpha);
			Intent intent = new Intent();
			intent.setClass(MainPageActivity.this, MoreActivity.class);
			startActivityForResult(intent, 8);
		}
		else if(v == firstImage)
		{
			// Reopens whichever screen last returned, chosen by its result code; code 3 shows the
			// city dialog with a different listener from the fund button's.
			if(resultCode == 1)
			{
				socialCardButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, SocialCardActivity.class);
				startActivityForResult(intent, 1);
			}
			else if(resultCode == 2)
			{
				violationButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, ViolationActivity.class);
				startActivityForResult(intent, 2);
			}
			else if(resultCode == 3)
			{
				new AlertDialog.Builder(this).setTitle("选择城市")
				.setItems(cityNames, new MainFundChoiceClickListener(this))
				.create()
				.show();						
			}
			else if(resultCode == 4)
			{
				expressButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, ExpressActivity.class);
				startActivityForResult(intent, 4);
			}
			else if(resultCode == 5)
			{
				idCardButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, IDCardActivity.class);
				startActivityForResult(intent, 5);
			}
			else if(resultCode == 6)
			{
				zipCodeButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, ZipCodeActivity.class);
				startActivityForResult(intent, 6);
			}
			else if(resultCode == 7)
			{
				attributionButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, AttributionActivity.class);
				startActivityForResult(intent, 7);
			}
			else if(resultCode == 8)
			{
				moreButton.getBackground().setAlpha(pressedAlpha);
				Intent intent = new Intent();
				intent.setClass(MainPageActivity.this, MoreActivity.class);
				startActivityForResult(intent, 8);
			}
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
		initViews();
	}

	/**
	 * 双击退出主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down action of BACK is handled; returning true consumes it, so the first press
		// does not close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: the prompt shows at t=10000 ms. A press at 11500 (1500 ms later) finishes;
			// a press at 12500 (2500 ms later) prompts again and restarts the window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(
						MainPageActivity.this.getApplicationContext(),
						"再按一次退出查百", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 统计
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The statistics helper is called in pairs: onPause here, onResume in onResume.
		ActivityStatsHelper.onPause(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
		// Undoes the dimming from onClick for the button whose screen has just closed;
		// selectedIndex is not cleared, so later resumes reset the same button again.
		if(selectedIndex == 1){
			socialCardButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 2){
			violationButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 3){
			fundButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 4){
			expressButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 5){
			idCardButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 6){
			zipCodeButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 7){
			attributionButton.getBackground().setAlpha(normalAlpha);
		}
		else if(selectedIndex == 8){
			moreButton.getBackground().setAlpha(normalAlpha);
		}
	}
}
