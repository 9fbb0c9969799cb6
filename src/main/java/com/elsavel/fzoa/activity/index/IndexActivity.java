/*
 * Hosts five tabs in an ActivityGroup, each running its own child activity through the group's
 * local activity manager, with an indicator inflated from one shared layout and given its own
 * icon. The TabHost is kept in a static field, so child screens can use static helpers to reach
 * the shared top bar (the TabHost's parent LinearLayout), toggle its logo, title, left button and
 * spinner, or fetch any view in it. The refresh button in that bar forwards clicks to
 * RefreshListener.notifyRefresh. A broadcast on a fixed action finishes the group. onDestroy
 * unregisters that receiver if it is still registered and clears BaseActivity.allDepts.
 */
package com.elsavel.fzoa.activity.index;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.elsavel.fzoa.activity.BaseActivity;
import com.elsavel.fzoa.activity.R;
import com.elsavel.fzoa.activity.addressbook.Addressdeptbook;
import com.elsavel.fzoa.activity.box.BoxActivity;
import com.elsavel.fzoa.activity.home.HomeActivity;
import com.elsavel.fzoa.activity.more.MoreActivity;
import com.elsavel.fzoa.activity.notice.NoticeActivity;
import com.elsavel.fzoa.interfaces.RefreshListener;

/**
 * 五个模块的index页面
 */
public class IndexActivity extends ActivityGroup {
	
	public static final String TAB_HOME = "tab_home";
	
	public static final String TAB_NOTICE = "tab_notice";
	
	public static final String TAB_BOX = "tab_box";
	
	public static final String TAB_PERSON = "tab_person";
	
	public static final String TAB_MORE = "tab_more";
	
	/**
	 * Static so the static helpers below can reach it. It is assigned in onCreate, so calling
	 * those helpers before an IndexActivity has been created dereferences null, and each new
	 * instance overwrites the field.
	 */
	private static TabHost tabHost;
	
	/**
	 * Kept in a field so the receiver can unregister itself, and so onDestroy can tell from null
	 * whether that has already happened.
	 */
	private BroadcastReceiver mReceiver = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity);

        tabHost = (TabHost) findViewById(R.id.index_tabhost);
        // TabHost requires setup with a LocalActivityManager before tabs whose content is an
        // Intent can be added; otherwise addTab throws IllegalStateException.
        tabHost.setup(this.getLocalActivityManager());  
        
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every indicator is the same layout, and only the ImageView tagged "img" gets a different
        // drawable per tab.
        View home  = inflater.inflate(R.layout.tabwidget_tabs, null);
        ((ImageView)home.findViewWithTag("img")).setImageResource(R.drawable.bottommenu1);
        
        View notice  = inflater.inflate(R.layout.tabwidget_tabs, null);
        ((ImageView)notice.findViewWithTag("img")).setImageResource(R.drawable.bottommenu3);
        
        View box  = inflater.inflate(R.layout.tabwidget_tabs, null);
        ((ImageView)box.findViewWithTag("img")).setImageResource(R.drawable.bottommenu4);
        
        View book  = inflater.inflate(R.layout.tabwidget_tabs, null);
        ((ImageView)book.findViewWithTag("img")).setImageResource(R.drawable.bottommenu6);
        
        View more  = inflater.inflate(R.layout.tabwidget_tabs, null);
        ((ImageView)more.findViewWithTag("img")).setImageResource(R.drawable.bottommenu8);
        
        // Tabs are added in this order, so their indexes run home 0, notice 1, box 2, person 3,
        // more 4; the TAB_ constants are their tags.
        tabHost.addTab(tabHost.newTabSpec(TAB_HOME).setIndicator(home).setContent( new Intent(this, HomeActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(tabHost.newTabSpec(TAB_NOTICE).setIndicator(notice).setContent( new Intent(this, NoticeActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(tabHost.newTabSpec(TAB_BOX).setIndicator(box).setContent( new Intent(this, BoxActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(tabHost.newTabSpec(TAB_PERSON).setIndicator(book).setContent( new Intent(this, Addressdeptbook.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        tabHost.addTab(tabHost.newTabSpec(TAB_MORE).setIndicator(more).setContent( new Intent(this, MoreActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
        
        Button refreshButton = (Button) findViewById(R.id.right_button_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The click is not handled here; what refreshes depends on whatever is registered
				// with RefreshListener.
				RefreshListener.notifyRefresh();
			}
        	
        });
        
        mReceiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				// The receiver unregisters itself and nulls the field before finishing, so
				// onDestroy skips a second unregister, which would throw IllegalArgumentException.
				// The cast relies on the receiving context being this group, which registered the
				// receiver.
				IndexActivity.this.unregisterReceiver(mReceiver);
				mReceiver = null;
				( (ActivityGroup) context ).finish();
			}
		};
		// LoginActivity broadcasts this same action after the user confirms exit, which is how the
		// group gets closed from there.
		IntentFilter filter = new IntentFilter("com.elsavel.fzoa.121activitygroup");
		registerReceiver(mReceiver,filter);
    }

	@Override
	protected void onDestroy() {
		// Null here means onReceive has already unregistered the receiver.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		//清空所有部门
		BaseActivity.allDepts.clear();
		super.onDestroy();
	}
	
    /**
     * 设置顶部栏各控件的显示状态
     * @param topLogo logo是否显示
     * @param topStr 标题
     * @param leftButtonStr 左侧按钮文字
     * @param spinner 下拉框是否显示
     */
    public static void changetopViewState(boolean topLogo, String topStr, String leftButtonStr, 
    		boolean spinner) {
    	// Each view is looked up fresh in the TabHost's parent, so these ids must sit inside that
    	// LinearLayout. For example, (false, "通知", null, true) hides the logo, shows the title
    	// "通知", hides the left button and shows the spinner.
    	if(topLogo) {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.top_title_image_logo).setVisibility(View.VISIBLE);
    	} else {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.top_title_image_logo).setVisibility(View.GONE);
    	}
    	
    	// Null or empty hides the title rather than showing a blank one; a single space counts as
    	// text and stays visible.
    	if(topStr != null && !"".equals(topStr)) {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.top_title).setVisibility(View.VISIBLE);
    		((TextView)((LinearLayout)tabHost.getParent()).findViewById(R.id.top_title)).setText(topStr);
    	} else {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.top_title).setVisibility(View.GONE);
    	}
    	
    	// Uses the same rule as the title: null or empty hides the left button, and any other text
    	// shows it with that label.
    	if(leftButtonStr != null && !"".equals(leftButtonStr)) {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.index_left_button).setVisibility(View.VISIBLE);
    		((Button)((LinearLayout)tabHost.getParent()).findViewById(R.id.index_left_button)).setText(leftButtonStr);
    	} else {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.index_left_button).setVisibility(View.GONE);
    	}
    	
    	if(spinner) {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.sp1).setVisibility(View.VISIBLE);
    	} else {
    		((LinearLayout)tabHost.getParent()).findViewById(R.id.sp1).setVisibility(View.GONE);
    	}
    }
    
    /**
     * Returns Object, so callers must cast it. The result is null when the id is not inside the
     * top-bar container.
     */
    public static Object getView(int Id) {
    	return ((LinearLayout)tabHost.getParent()).findViewById(Id);
    }
    
    /**
     * Also typed as Object, so callers cast it back to TabHost.
     */
    public static Object getTabHost() {
		return tabHost;
	}
}
