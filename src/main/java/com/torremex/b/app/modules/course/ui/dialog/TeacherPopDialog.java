/*
 * Centered dialog showing a teacher's avatar and name, with one action that dials the teacher's
 * mobile once permission is granted and one that opens the teacher details screen. bind stores the
 * DaokeDetailEntity and fills the views; show then sets the details action's visibility from the
 * "app:teacher:detail" permission every time it is called. The close, call and details handlers
 * each dismiss the dialog. bind should come before call is tapped, since the dial handler reads
 * the stored entity.
 */
package com.torremex.b.app.modules.course.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torremex.b.app.R;
import com.torremex.b.app.avatar.ImageOptions;
import com.torremex.b.app.modules.course.model.entity.DaokeDetailEntity;
import com.torremex.b.app.modules.teacher.ui.activity.TeacherDetailsActivity;
import com.torremex.b.app.utils.AuthenticationUtils;
import com.torremex.core.utils.AppUtils;
import com.torremex.core.utils.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class TeacherPopDialog {
    private Dialog dialog;
    private RoundedImageView avatarView;
    private TextView nameView;

    private TextView callView;
    private TextView clockView;
    private ImageView closeView;

    private View contentView;

    private RxPermissions permissions;
    private Context context;
    /**
     * Only the teacher fields of this entity are read. It is null until bind, and the details
     * action skips navigation while it is null.
     */
    private DaokeDetailEntity teacher;

    public TeacherPopDialog(Activity context){
        dialog = new Dialog(context, R.style.ContainerGroupDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_class_teacher_pop, null);
        dialog.setContentView(contentView);
        this.context = context;

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//中间
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.dip2px(context, 290); //设置dialog宽
        // 290 by 330 dp, converted to this device's pixels.
        lp.height = AppUtils.dip2px(context, 330); //设置dialog高
        dialogWindow.setAttributes(lp);

        permissions = new RxPermissions(context);

        closeView = contentView.findViewById(R.id.img_cancel);
        callView = contentView.findViewById(R.id.tv_call);
        clockView = contentView.findViewById(R.id.tv_clock);
        avatarView = contentView.findViewById(R.id.user_avatar);
        nameView = contentView.findViewById(R.id.txt_name);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer opens only on permission success; failures are ignored, and the
                // dialog closes right after the request either way.
                PermissionUtils.callPhone(new PermissionUtils.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // ACTION_DIAL fills in the number in the dialer without placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacher.getTeacherMobile()));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, permissions);
                dialog.dismiss();
            }
        });

        clockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a bound teacher the tap only closes the dialog.
                if (teacher != null) {
                    // 查看老师资料
                    Intent intent = new Intent(context, TeacherDetailsActivity.class);
                    intent.putExtra("TeacerId", teacher.getTeacherId());
                    intent.putExtra("TeacerName", teacher.getTeacherName());
                    AppUtils.startActivity(context, intent);
                }
                dialog.dismiss();
            }
        });
    }

    public void bind(DaokeDetailEntity teacher){
        this.teacher = teacher;
        nameView.setText(teacher.getTeacherName());
        // Glide loads the avatar into the rounded view asynchronously with the shared avatar
        // options, so the image may appear after the name.
        Glide.with(context)
                .load(teacher.getTeacherAvatar())
                .apply(ImageOptions.avatarOptions)
                .into(avatarView);
    }

    public void show(){
        // Checked on each show, so a change in permission takes effect the next time; without it
        // the details action is GONE and takes up no space.
        if (AuthenticationUtils.hasPermission("app:teacher:detail")){
            clockView.setVisibility(View.VISIBLE);
        }else{
            clockView.setVisibility(View.GONE);
        }
        dialog.show();
    }
}
