/*
 * Holds the mailto URI that RatingDialog uses for feedback e-mails.
 */
package com.x.messenger.contact;

public class FeedbackLinks {

    public static String feedbackEmailUri = "mailto:support@feedback.example";

}
