package com.torremex.b.app.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torremex.b.app.R;

/**
 * The add panel of the student list: a layer over the list, shown and hidden by the screen's add
 * button, that offers to enrol a new student or to take a payment for one.
 */
public class AddStudentDialog extends FrameLayout {
    private AddListener mListener;

    /**
     * Told which of the two choices was tapped.
     */
    public interface AddListener {
        /**
         * Enrol a new student.
         */
        void onSubmitAdd();

        /**
         * Take a payment or renewal for a student.
         */
        void onSubmitCollection();
    }

    public AddStudentDialog(Context context) {
        this(context, null);
    }

    public AddStudentDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddStudentDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_add_student_dialog, this, true);
        findViewById(R.id.tv_add_enroll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSubmitAdd();
                }
            }
        });
        findViewById(R.id.tv_add_collection).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSubmitCollection();
                }
            }
        });
    }

    /**
     * Sets who is told of the choice.
     */
    public void setAddStudentListener(AddListener listener) {
        mListener = listener;
    }
}
