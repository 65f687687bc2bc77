/*
 * Alert dialog that asks for a star rating and acts on the first change of the bar. Ratings up to
 * 3 open a prefilled feedback e-mail and higher ones open the app's store page; either way the app
 * is then marked rated, so RatingPrompt stops offering the dialog. The negative button only
 * dismisses and leaves the app unrated.
 */
package com.x.messenger.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.x.messenger.contact.FeedbackLinks;
import com.x.messenger.util2.FeedbackUtils;
import com.x.messenger.util2.RatingPrompt;

import messenger.all.messengerall.R;

public class RatingDialog extends AlertDialog {

    public RatingDialog(Context context) {
        super(context);
    }

    // Low ratings open a feedback e-mail, high ones the store page.
    private void handleRating(int value) {
        dismiss();
        // The float rating is truncated by the caller, so 3.5 stars becomes 3 and goes to e-mail,
        // while 4.0 goes to the store page.
        if(value <= 3) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(FeedbackLinks.feedbackEmailUri));
            intent.putExtra(Intent.EXTRA_SUBJECT,FeedbackUtils.getFeedbackSubject(getContext()));
            intent.putExtra(Intent.EXTRA_TEXT,FeedbackUtils.getFeedbackBody(getContext()));
            // startActivity throws when no app can handle the mailto intent; a toast is shown
            // instead of the exception escaping.
            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getContext(),getContext().getString(R.string.feedback_no_email),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=messenger.all.messengerall"
            ));
            getContext().startActivity(intent);
        }
        // Reached after both branches, even when no e-mail app was found.
        RatingPrompt.markRated(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view and button must be set before super.onCreate, which is where AlertDialog lays
        // out its title, custom view and buttons.
        View view = getLayoutInflater().inflate(R.layout.dialog_rating,null);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.rating_bar);
        setTitle(getContext().getString(R.string.rating_title));
        setView(view);
        setButton(DialogInterface.BUTTON_NEGATIVE,
                getContext().getString(R.string.rating_negative_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        dismiss();
                    }
                });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar,float rating,boolean fromUser) {
                // fromUser is not checked, so any change of the rating bar triggers handleRating.
                handleRating((int)rating);
            }
        });
        super.onCreate(savedInstanceState);
    }
}
