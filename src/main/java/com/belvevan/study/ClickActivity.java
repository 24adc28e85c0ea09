/*
 * Settings screen that turns on four helpers and keeps its switches in step with what is really
 * running. The floating search panel and its collapsed ball share the default FloatWindow slot:
 * onFloat and showBall swap between them, isBall picks which one comes next, and vX/vY and bX/bY
 * keep their last positions across rebuilds. A search starts five worker threads whose replies are
 * merged into one HTML view, tagged by round so that stale replies are dropped. The screenshot
 * switch binds FloatFrameSelector and waits for a capture request, asks for capture permission,
 * and passes the result and frame bounds to ScreenRecorder. A bottom dialog stores a delay and a
 * key choice as JSON in SharedPreferences.
 */
package com.belvevan.study;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import cn.obbevan.ocr.CaptureData;
import cn.obbevan.ocr.FloatBall;
import cn.obbevan.ocr.FloatFrameSelector;
import cn.obbevan.ocr.OCRCon;
import cn.obbevan.ocr.ScreenRecorder;

import com.blankj.utilcode.util.UiMessageUtils;

import com.bumptech.glide.Glide;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.Screen;
import com.belvevan.study.search.AnswerDao;
import com.belvevan.study.search.AnswerInfoData;
import com.belvevan.study.search.MyImageGetter;
import com.belvevan.study.utils.AccessibillityManagerC;
import com.belvevan.study.view.CircularActionMenu;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.Arrays;

public class ClickActivity extends AppCompatActivity {

    private static final String OCR_BALL = "OCR";
    private static final String CUT_AREA = "CUT_AREA";
    /**
     * Panel position; 30,30 doubles as "never placed", so onFloat uses its default fractions of
     * the screen while both still hold it.
     */
    private int vX= 30;
    private int vY= 30;
    /**
     * Shared by the search ball and the tools ball; 0,0 means no saved position, and any click on
     * either ball overwrites it with that window's current spot.
     */
    private int bX= 0;
    private int bY= 0;

    SwitchCompat mSuspension; //悬浮窗
    SwitchCompat mAuxiliary; //辅助服务
    SwitchCompat mScreenshot; //屏幕截图
    LinearLayout mSetAuxiliary;
    ImageButton mPageBack;
    /**
     * True means the next onFloat builds the search panel; false means the panel is up and the
     * next call swaps it for the ball.
     */
    boolean isBall = true;
    private AlertDialog dialog;
    /**
     * Working copies of the key and delay settings, reloaded from storage each time the settings
     * dialog opens and written back only by its save button.
     */
    String dPressKey = "";
    int dDelayMs = 300;

    /**
     * Finds the views and wires every switch; must run after setContentView, since findViewById
     * needs the inflated layout.
     */
    private void intiView() {
        mPageBack = findViewById(R.id.a_click_btn_goback);
        mSuspension = findViewById(R.id.click_sw_suspension);
        mAuxiliary = findViewById(R.id.click_sw_auxiliary);
        mScreenshot = findViewById(R.id.click_sw_screenshot);
        mSetAuxiliary = findViewById(R.id.click_set_auxiliary);
        mToolsBall = findViewById(R.id.click_sw_toolsball);


        mPageBack.setOnClickListener(view->{
            finish();
        });

        // Built once and reused by the accessibility switch, so repeated toggles show the same
        // dialog rather than stacking new ones.
        dialog = new AlertDialog.Builder(this)
                .setTitle("开启服务")
                .setMessage("请确保 \"全能搜题\" 辅助服务开启才能启用通知栏搜题，\n点击确定到辅助功能内开启\"全能搜题\"服务")
                .setCancelable(false)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        ClickActivity.this.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    }
                }).create();

        // Runs before the listener below is attached, so setting the initial state here cannot pop
        // up the dialog.
        isOpenAccessibillity();

        mAuxiliary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on with the service off only shows the dialog; the switch
                // stays checked until onResume reads the real service state again.
                if (isChecked){
                    boolean isAccessibilitySettingsOn = AccessibillityManagerC.isAccessibilitySettingsOn(getApplicationContext());
                    if (!isAccessibilitySettingsOn) {
                        dialog.show();
                    }else {
                        //已经开启服务不需要操作
                        mAuxiliary.setText("停用通知栏选题功能");
                    }
                }else {
                    // Turning it off only changes the label; nothing here stops the service.
                    mAuxiliary.setText("启用通知栏选题功能");
                }

            }
        });

        mSetAuxiliary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetupAuxiliary();
            }
        });

        // The permission prompt only shows a dialog and does not block, so onFloat runs either
        // way. The last call brings the switch back in line with whether a window is actually
        // showing. setChecked from those syncs calls this again, and only a state that differs
        // from the window's acts; switching off closes the panel or the ball.
        mSuspension.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == (FloatWindow.get() != null && FloatWindow.get().isShowing())) return;
            isOpenCanDrawOverlays();
            requestPermission(); //获取悬浮窗权限
            if (isChecked) {
                onFloat();
            } else {
                FloatWindow.destroy();
                // Reset so that turning the switch on again starts with the full panel, not the
                // ball.
                isBall = true;
            }

            isOpenCanDrawOverlays();
        });

        // Returns before building the window when overlay permission is missing. The switch is
        // corrected in onResume, whose setChecked calls this again and is ignored as it matches
        // the window.
        mToolsBall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == (FloatWindow.get("tools") != null && FloatWindow.get("tools").isShowing())) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    new AlertDialog.Builder(this)
                            .setTitle("开启服务")
                            .setMessage("请确保 \"全能搜题\" 悬浮窗权限开启才能启用悬浮球工具箱，\n点击确定到权限设置中打开\"全能搜题\"悬浮权限")
                            .setCancelable(false)
                            .setPositiveButton("去开启", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    ClickActivity.this.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                                    Toast.makeText(ClickActivity.this, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                                }
                            }).create().show();
                    return;
                }
            }

            // showToolsBall toggles the window, and isOpenToolsBall then sets the switch from the
            // result.
            showToolsBall();
            isOpenToolsBall();
        });

        // Switching on binds the service, and switching off unbinds it.
        mScreenshot.setOnCheckedChangeListener((buttonView, isChecked) -> {
            requestPermission();
            // The floating ball draws the frame and sends its capture request (276) here.
            if (isChecked) {
                // con is the same connection object in both branches, so the unbind below refers
                // to this binding.
                bindService(new Intent(this, FloatFrameSelector.class),con, BIND_AUTO_CREATE);
                UiMessageUtils.getInstance().addListener(276, captureListener);
                startService(new Intent(this, FloatBall.class));
            } else {
                unbindService(con);
                UiMessageUtils.getInstance().removeListener(276, captureListener);
                stopService(new Intent(this, FloatBall.class));
            }
        });
    }

    private final OCRCon con = new OCRCon();
    private CaptureData captureData;
    /**
     * Keeps the capture request so that onActivityResult can read the frame bounds; the request
     * code 276 ties the permission result back to it.
     */
    private final UiMessageUtils.UiMessageCallback captureListener = message -> {
        captureData = (CaptureData) message.getObject();
        startActivityForResult(captureData.getIntent(), 276);
    };

    /**
     * With the screen-capture permission granted, ScreenRecorder captures the frame's bounds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused or cancelled capture prompt does nothing; the params list is in x, y, width,
        // height order, built from the stored captureData.
        if (requestCode == 276 && resultCode == RESULT_OK) {
            ContextCompat.startForegroundService(this, new Intent(this, ScreenRecorder.class)
                    .putExtra("code", resultCode)
                    .putExtra("data", data)
                    .putIntegerArrayListExtra("params", new ArrayList<>(Arrays.asList(
                            captureData.getX(), captureData.getY(), captureData.getWidth(), captureData.getHeight()))));
        }
    }

    /**
     * 更新 无障碍服务 开启判断
     */
    private void isOpenAccessibillity() {
        // setChecked fires the switch listener; because checked is set only when the service is
        // on, that call never shows the dialog.
        boolean isAccessibilitySettingsOn = AccessibillityManagerC.isAccessibilitySettingsOn(getApplicationContext());
        if (isAccessibilitySettingsOn){
            mAuxiliary.setChecked(true);
            mAuxiliary.setText("停用通知栏选题功能");
        }else {
            mAuxiliary.setChecked(false);
            mAuxiliary.setText("启用通知栏选题功能");
        }
    }

    /**
     * 更新 悬浮搜题窗 开启判断
     */
    private void isOpenCanDrawOverlays() {
        // The setChecked calls here re-enter the mSuspension listener, whose guard returns at once
        // because the new state matches the window.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            mSuspension.setChecked(true);
            mSuspension.setText("停用悬浮搜题功能");
        }else {
            mSuspension.setChecked(false);
            mSuspension.setText("启用悬浮搜题功能");
        }
    }

    /**
     * 更新 悬浮球工具箱 开启判断
     */
    private void isOpenToolsBall() {
        // Same pattern for the tools ball: its listener guard ignores these calls because they
        // match the "tools" window.
        if (FloatWindow.get("tools") != null && FloatWindow.get("tools").isShowing()) {
            mToolsBall.setChecked(true);
            mToolsBall.setText("停用悬浮球工具箱");
        }else {
            mToolsBall.setChecked(false);
            mToolsBall.setText("启用悬浮球工具箱");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs all three switches from the real state, which may have changed while the user
        // was in system settings.
        isOpenAccessibillity();
        isOpenCanDrawOverlays();
        isOpenToolsBall();
    }

    /**
     * Returns true only when every char lies in 0x4E00 up to but not including 0x9FA5; "中文" gives
     * true, "中a" gives false, and an empty string gives true because the loop never runs.
     */
    public static boolean isChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!(0x4E00 <= c && c < 0x9FA5)) return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click);

        intiView();
    }

    SwitchCompat mToolsBall; //悬浮球
    String TAG = "belvevan";
    boolean isToolsBallUnfold = false;

    //显示 悬浮工具球
    private void showToolsBall() {
        // Acts as a toggle: a showing tools ball is destroyed and the method ends, so the caller's
        // sync then unchecks the switch.
        if (FloatWindow.get("tools") != null && FloatWindow.get("tools").isShowing()) {
            FloatWindow.destroy("tools");
            return;
        }

        // The window holds a RelativeLayout with the ball image and a CircularActionMenu added on
        // top. In this method the local mSuspension is that menu, not the switch field of the same
        // name.
        RelativeLayout mBallRelativeLayout = (RelativeLayout) View.inflate(getApplicationContext(), R.layout.menu_ball, null);
        ImageView mBall = mBallRelativeLayout.findViewById(R.id.menu_ball);
        Glide.with(getApplicationContext()).load(getResources().getDrawable(R.drawable.invitelist_img_src)).into(mBall);
        CircularActionMenu mSuspension = (CircularActionMenu) View.inflate(getApplicationContext(), R.layout.menu_suspension, null);
        mBallRelativeLayout.addView(mSuspension);

        mSuspension.addOnStateChangeListener(new CircularActionMenu.OnStateChangeListenerAdapter() {
            @Override
            public void onCollapsed(CircularActionMenu menu) {
                Log.d(TAG, "onCollapsed: ");
            }

            @Override
            public void onExpanded(CircularActionMenu menu) {
                Log.d(TAG, "onExpanded: ");
            }
        });

        mSuspension.findViewById(R.id.menu_tools_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("【暂未上线】打开搜题悬浮窗");
            }
        });

        mSuspension.findViewById(R.id.menu_tools_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same accessibility check and COPY_SHOW_RUN broadcast as a long press on the
                // search ball; without the service it only shows a toast.
                Context context = BaseApplication.context;
                boolean isAccessibilitySettingsOn = AccessibillityManagerC.isAccessibilitySettingsOn(context);
                if (!isAccessibilitySettingsOn) {
                    Toast.makeText(context, "无障碍权限未打开，请前往设置打开服务权限", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.setAction("COPY_SHOW_RUN");
                sendBroadcast(intent);
            }
        });

        mSuspension.findViewById(R.id.menu_tools_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("【暂未上线】打开 OCR 识别搜题");
            }
        });

        mSuspension.findViewById(R.id.menu_tools_04).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("【暂未上线】打开采集页面题目");
            }
        });

        mSuspension.findViewById(R.id.menu_tools_05).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("【暂未上线】打开工具箱设置");
            }
        });

        // Opens or closes the menu beside the ball, reading the window's current position first so
        // that the layout math uses where the user dragged it.
        mBallRelativeLayout.setOnClickListener((view)->{
            IFloatWindow floatWindow = FloatWindow.get("tools");
            //判断悬浮窗是否存在
            if (floatWindow != null) {
                bX = floatWindow.getX();
                bY = floatWindow.getY();
                // A ball within 10 px of the left edge counts as docked left; the menu then opens
                // to the right.
                if(bX <= 10) {
                    mBall.setX(bX);
                    floatWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                }

                //更新菜单位置
                if (!mSuspension.isExpanded()){
                    int mY, mX;

                    // Before the menu has been laid out its width is 0, so the window width is
                    // left alone on that first pass.
                    if (mSuspension.getWidth() / 2 != 0){
                        floatWindow.setWidth(mSuspension.getWidth() / 2 + mBall.getWidth()/2);
                    }

                    // Centres the menu on the ball vertically: with bY 400, ball height 110 and
                    // menu height 500, mY = 400 + 55 - 250 = 205.
                    mY = bY + mBall.getHeight() / 2 - mSuspension.getHeight() / 2;
                    mX = bX;


                    if (bX <= 10){
                        mSuspension.expand(Gravity.RIGHT);
                        mX =bX - mSuspension.getWidth()/2 + mBall.getWidth()/2;
                    }else {
                        // On the right side the menu opens leftward, and the ball is moved left to
                        // sit at the menu's centre.
                        mSuspension.expand(Gravity.LEFT);
                        mX =bX - mSuspension.getWidth();
                        mBall.setX(bX - mSuspension.getWidth()/2 - mBall.getWidth()/2);
                    }
                    mSuspension.setX(mX);
                    floatWindow.updateY(mY);
                    mSuspension.setVisibility(View.VISIBLE);
                }else {
                    mSuspension.setVisibility(View.GONE);
                    mSuspension.collapse();
                    // Undoes the expand shift: bY is now the raised Y read on this click, so 205 +
                    // 250 - 55 moves the window back to 400.
                    floatWindow.updateY(bY + mSuspension.getHeight() / 2 - mBall.getHeight() / 2);
                }

            }
        });


        //图标位置初始化
        FloatWindow .B  mFloatWindow = FloatWindow
                .with(getApplicationContext())
                .setView(mBallRelativeLayout)
                .setTag("tools")
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                .setDesktopShow(true)
                .setMoveType(MoveType.slide)
                .setMoveStyle(500, new AccelerateInterpolator());

        //设置悬浮球位置
        if (bX == 0 && bY == 0){
            // First placement puts the ball at the right edge, 20% of the way down; a saved spot
            // of exactly 0,0 is treated the same as none.
            mFloatWindow.setX(Screen.width,0)
                    .setY(Screen.height,0.2f);
        }else {
            mFloatWindow.setX(bX).setY(bY);
        }

        mFloatWindow
                .build();
        // Looked up by the "tools" tag given above, which keeps it apart from the default-tag
        // search window.
        FloatWindow.get("tools").show();

        toast("全能搜题悬浮球工具箱功能目前还是一个实验性功能，可能会出现显示异常，导致应用闪退等问题，可以加入反馈群反馈给开发者们哦。");
    }


    /**
     * Wrap-content overlay params using the type that fits the API level; FLAG_LAYOUT_NO_LIMITS
     * lets the window extend past the screen edges, and TOP|LEFT gravity makes x and y count from
     * the top-left corner.
     */
    private WindowManager.LayoutParams createWindowLayoutParams() {


        WindowManager.LayoutParams windowManagerLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);



        windowManagerLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        return windowManagerLayoutParams;
    }

    /**
     * From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
     * TYPE_SYSTEM_ALERT.
     */
    public static int getWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    /**
     * Builds the collapsed 110×110 search ball in the default window slot. When called from
     * onFloat, the panel is still showing at setChecked, so the switch guard ignores that call.
     */
    private void showBall() {
        mSuspension.setChecked(true);
        isBall = true;
        ImageView mBall = new ImageView(getApplicationContext());
        Glide.with(getApplicationContext())
                .load(getResources().getDrawable(R.drawable.search_ic_360))
                .into(mBall);
        // Saves the ball position and rebuilds; with isBall now true, onFloat builds the panel.
        mBall.setOnClickListener((view)->{

            if (FloatWindow.get() != null) {
                bX = FloatWindow.get().getX();
                bY = FloatWindow.get().getY();
            }

            FloatWindow.destroy();
            onFloat();
        });
        mBall.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = BaseApplication.context;
                boolean isAccessibilitySettingsOn = AccessibillityManagerC.isAccessibilitySettingsOn(context);
                if (!isAccessibilitySettingsOn) {
                    Toast.makeText(context, "无障碍权限未打开，请前往设置打开服务权限", Toast.LENGTH_SHORT).show();
                    return true;
                }

                Intent intent = new Intent();
                intent.setAction("COPY_SHOW_RUN");
                sendBroadcast(intent);

                return true;
            }
        });

        // The ball and the panel share the default tag, so the panel must be removed before the
        // ball is built.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.destroy();
        }

        //浮窗位置初始化
        FloatWindow .B  mFloatWindow = FloatWindow
                .with(getApplicationContext())
                .setView(mBall)
                .setWidth(110) //设置悬浮控件宽高
                .setHeight(110)
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                .setDesktopShow(true)
                .setMoveType(MoveType.slide)
                .setMoveStyle(500, new AccelerateInterpolator());

        //设置悬浮球位置
        if (bX == 0 && bY == 0){
            mFloatWindow.setX(Screen.width,0)
                    .setY(Screen.height,0.2f);
        }else {
            mFloatWindow.setX(bX).setY(bY);
        }

        mFloatWindow
                .build();
        FloatWindow.get().show();
    }

    /**
     * Only shows a dialog and returns at once; callers carry on whether or not permission is later
     * granted.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                new AlertDialog.Builder(this)
                        .setTitle("开启服务")
                        .setMessage("请确保 \"全能搜题\" 悬浮窗权限开启才能启用悬浮窗搜题，\n点击确定到权限设置中打开\"全能搜题\"悬浮权限")
                        .setCancelable(false)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                ClickActivity.this.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                                Toast.makeText(ClickActivity.this, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                            }
                        }).create().show();
            }
        }
    }

    /**
     * Toggles between panel and ball. When the panel is up (isBall false), it saves the panel
     * position and shows the ball; otherwise it builds the panel.
     */
    private void onFloat() {
        if (!isBall) {

            if (FloatWindow.get() != null) {
                vX = FloatWindow.get().getX();
                vY = FloatWindow.get().getY();
            }

            //切换为悬浮球
            showBall();
            return;
        }

        isBall = false;

        View mFloat = LayoutInflater.from(getApplicationContext()).inflate(R.layout.search_layout_xfc, null);

        EditText mTTEdt;
        TextView mTT;
        TextView mDN;
        ImageView mOFFBtn, mExitBtn, mSeekBtn;

        mTTEdt =  mFloat.findViewById(R.id.xfc_seek_edt);
        mSeekBtn =  mFloat.findViewById(R.id.xfc_seek_btn);
        mTT =  mFloat.findViewById(R.id.xfc_seek_tt);
        mDN =  mFloat.findViewById(R.id.xfc_seek_dn);
        mOFFBtn =  mFloat.findViewById(R.id.xfc_off_btn);
        mExitBtn =  mFloat.findViewById(R.id.xfc_exit_btn);


        //缩小
        mOFFBtn.setOnClickListener(view->{
            onFloat();
        });

        mExitBtn.setOnClickListener(view->{
            mSuspension.setChecked(false);
            mSuspension.setText("启用悬浮搜题功能");
            FloatWindow.destroy();
        });

        // The search button adds FLAG_NOT_FOCUSABLE; tapping the field sets flags without it, so
        // the field can take typing again.
        mTTEdt.setOnClickListener(view->{
            FloatWindow.get().updateFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        });

        //点击搜索按钮的动作
        mSeekBtn.setOnClickListener(new View.OnClickListener() {

            // daStr collects the replies of the current search; round counts searches so that each
            // reply can be matched to the search it answers.
            String daStr = "";
            int round = 0;

            // 多个查询线程同时追加结果; a reply to an earlier search is dropped
            public synchronized void addDa(int forRound, String addStr) {
                // For example, search A is round 1; if the user then searches B, round becomes 2,
                // and a late reply tagged 1 is dropped. The lock is shared with the reset in
                // onClick, so appends never mix with a clear.
                if (forRound != round) return;
                // Each reply re-renders the whole text gathered so far, and a leading newline
                // separates replies.
                loadDaView((this.daStr += "\n" + addStr));
            }

            public void loadDaView(String da) {
                // Swaps one fixed phrase, deletes another, and turns newlines into <br>, since
                // Html.fromHtml ignores plain line breaks.
                String dns = da.replace("王小明", "查题君").replace("并发限制,请使用token(公众号:叛逆青年旅舍 申请)", "").replace("\n", "<br>");
                // Called from the worker threads, so the view is updated on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        MyImageGetter myImageGetter = new MyImageGetter(ClickActivity.this.getApplicationContext(), mDN);

                        // The image getter resolves <img> sources for mDN; tags the HTML parser
                        // does not know reach the empty handler and are ignored.
                        mDN.setText(Html.fromHtml(dns, myImageGetter, new Html.TagHandler() {
                            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                            }
                        }));
                    }
                });
            }

            @Override
            public void onClick(View view) {
                final int r;
                // The round is bumped under the same lock as addDa, and r fixes the value each
                // thread will tag its reply with.
                synchronized (this) {
                    this.daStr = "";
                    r = ++round;
                }

                // Read before the field is cleared on the next line.
                String tm = mTTEdt.getText().toString();

                mTTEdt.setText("");
                mDN.setText("");

                FloatWindow.get().updateFlags(WindowManager.LayoutParams.FLAG_SECURE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                mTT.setText(tm);
                // An empty question starts no threads; round has already been raised, so replies
                // still arriving from the previous search are dropped.
                if (tm.equals("")) {
                    mTT.setText("悬浮搜题");
                    Toast.makeText(getApplicationContext(), "题目不可为空！！！", Toast.LENGTH_LONG).show();
                    return;
                }

                // Five threads query five different AnswerDao methods at the same time, and
                // replies appear in whatever order they arrive. A source that throws is only
                // logged and is missing from the result.
                new Thread(()->{
                    AnswerDao answerDao = AnswerDao.getInstance();
                    try {
                        AnswerInfoData answerInfoData = answerDao.apiSeekTT0(tm);
                        String dn = answerInfoData.getOrigin() + "：" + answerInfoData.getAnswer();
                        addDa(r, dn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

                new Thread(new Runnable() {
                    public void run() {
                        AnswerDao answerDao = AnswerDao.getInstance();
                        try {
                            AnswerInfoData answerInfoData = answerDao.apiSeekTT3(tm);
                            String dn = answerInfoData.getOrigin() + "：" + answerInfoData.getAnswer();
                            addDa(r, dn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                new Thread(()->{
                    AnswerDao answerDao = AnswerDao.getInstance();
                    try {
                        AnswerInfoData answerInfoData = answerDao.apiSeekTT4(tm);
                        String dn = answerInfoData.getOrigin() + "：" + answerInfoData.getAnswer();
                        addDa(r, dn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();

                new Thread(new Runnable() {
                    public void run() {
                        AnswerDao answerDao = AnswerDao.getInstance();
                        try {
                            AnswerInfoData answerInfoData = answerDao.apiSeekTT5(tm);
                            String dn = answerInfoData.getOrigin() + "：" + answerInfoData.getAnswer();
                            addDa(r, dn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                new Thread(new Runnable() {
                    public void run() {
                        AnswerDao answerDao = AnswerDao.getInstance();
                        try {
                            AnswerInfoData answerInfoData = answerDao.apiSeekTT7(tm);
                            String dn = answerInfoData.getOrigin() + "：" + answerInfoData.getAnswer();
                            addDa(r, dn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });

        //检查悬浮窗是否已显示
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()){
            // A window that is already showing under the default tag is closed instead of
            // replaced, and isBall has already been set to false at this point.
            Log.d(TAG, "onFloat: 销毁");
            FloatWindow.destroy();
        }else {
            //浮窗位置初始化
            FloatWindow .B  mFloatWindow = FloatWindow
                    .with(getApplicationContext())
                    .setView(mFloat)
                    .setWidth(Screen.width,0.55f) //设置悬浮控件宽高
                    .setFlags(WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    .setHeight(Screen.height,0.28f)
                    .setDesktopShow(true)
                    .setMoveType(MoveType.slide, 30, 30)
                    .setMoveStyle(500, new AccelerateInterpolator());

            //设置悬浮窗位置
            if (vX == 30 && vY == 30){
                // First placement puts the panel 40% across and 60% down the screen; after that,
                // the last saved spot is used.
                mFloatWindow.setX(Screen.width,0.4f)
                        .setY(Screen.height,0.6f);
            }else {
                mFloatWindow.setX(vX).setY(vY);
            }

            mFloatWindow
                    .build();

            FloatWindow.get().show();
        }

    }

    /**
     * Bottom-anchored full-width dialog for the delay and key settings. Cancel leaves the working
     * fields as dragged, but the next open reloads them from storage.
     */
    private void onSetupAuxiliary() {
        final Dialog setUpAuxiliaryDialog = new Dialog(ClickActivity.this);
        setUpAuxiliaryDialog.setContentView(R.layout.dialog_set_auxiliary);
        WindowManager.LayoutParams dialogWindow = setUpAuxiliaryDialog.getWindow().getAttributes();
        dialogWindow.gravity = Gravity.BOTTOM;//底部
        //拿到手机屏幕的高
        WindowManager manager = getWindowManager();
        Display d = manager.getDefaultDisplay();
        //获取屏幕解析度高
        int h = d.getHeight();
        //下面这个参数是设置对话框的宽高的
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        dialogWindow.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度为手机屏幕的宽度
        //绑定到属性
        setUpAuxiliaryDialog.getWindow().setAttributes(dialogWindow);
        setUpAuxiliaryDialog.getWindow().setBackgroundDrawable(null);
        setUpAuxiliaryDialog.show();

        //设置对话框的透明度
        setUpAuxiliaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button_cancel = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_button_cancel);
        Button button_save = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_button_save);

        SeekBar seekBar = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_bar_seek);
        TextView seekBarText = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_bar_seek_text);
        LinearLayout linearLayout = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_btn_button);
        TextView mButtonText = setUpAuxiliaryDialog.findViewById(R.id.dialog_aux_btn_button_text);

        //设置默认值

        JSONObject setupAuxiliaryConf = getSetupAuxiliaryConf();
        if (setupAuxiliaryConf != null){
            try {
                // pressKey is read first, so if that key is missing the JSONException also skips
                // delayMs, and both fields keep their earlier values.
                dPressKey = setupAuxiliaryConf.getString("pressKey");
                dDelayMs = setupAuxiliaryConf.getInt("delayMs");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Progress is set before the listener is attached, so opening the dialog does not apply
        // the minimum; a stored value above 2500 is capped on the bar but shown in full in the
        // label.
        seekBar.setMax(2500);
        seekBar.setProgress(dDelayMs);
        seekBarText.setText(dDelayMs + "");

        if (mButtonText != null) {
            // The default empty key, or any unknown value, matches no case and shows the "not set"
            // label.
            switch (dPressKey) {
                case "HomeKey":
                    mButtonText.setText("Home 键");
                    break;
                case "VolumeReduction":
                    mButtonText.setText("音量 -");
                    break;
                case "VolumeIncrease":
                    mButtonText.setText("音量 +");
                    break;
                default:
                    mButtonText.setText("无（未设置）");
                    break;
            }
        }


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the delay at 10 ms or more: dragging to 4 stores 10, and setProgress(10)
                // calls this again with 10, which changes nothing and ends the loop.
                if (progress <= 10) {
                    dDelayMs = 10;
                } else {
                    dDelayMs = progress;
                }

                seekBar.setProgress(dDelayMs);
                seekBarText.setText("" + dDelayMs);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpAuxiliaryDialog.cancel();
            }
        });

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current working values; the dialog is cancelled only after the write
                // has been queued.
                setSetupAuxiliaryConf(dDelayMs, dPressKey);
                setUpAuxiliaryDialog.cancel();
                toast("设置成功！");
            }
        });
    }

    /**
     * Reads the current config and overwrites just these two keys, so any other stored keys
     * survive; apply writes in the background.
     */
    public void setSetupAuxiliaryConf(int delayMs, String pressKey) {
        JSONObject setupAuxiliaryConf;
        setupAuxiliaryConf = getSetupAuxiliaryConf();

        try {
            setupAuxiliaryConf.put("delayMs", delayMs);
            setupAuxiliaryConf.put("pressKey", pressKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences settings = getSharedPreferences("setupConf", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("setupAuxiliary", setupAuxiliaryConf.toString());
        editor.apply();
    }


    /**
     * Starts from a default of an empty key and 300 ms. A stored string replaces that default as a
     * whole, so stored JSON without a key leaves it missing. Unparseable stored text keeps the
     * default.
     */
    public JSONObject getSetupAuxiliaryConf() {

        JSONObject setupAuxiliaryConf = null;

        try {
            setupAuxiliaryConf = new JSONObject("{\"pressKey\": \"\", \"delayMs\": 300 }");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SharedPreferences settings = getSharedPreferences("setupConf", MODE_PRIVATE);
        // "{}" is both the missing-value fallback and a stored empty object, and either case keeps
        // the default.
        String setupAuxiliaryStr = settings.getString("setupAuxiliary", "{}");

        if (setupAuxiliaryStr != null && !setupAuxiliaryStr.equals("{}")) {

            try {
                setupAuxiliaryConf = new JSONObject(setupAuxiliaryStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return setupAuxiliaryConf;
    }

    /**
     * Posts to the UI thread so worker threads can call it; it uses the application context, so
     * the toast does not hold this activity.
     */
    public void toast(String msg){
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
