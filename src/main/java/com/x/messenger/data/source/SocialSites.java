/*
 * Builds a new ordered list of 36 WebEntity shortcuts on each call, each pairing a display label,
 * a drawable resource id and a start URL. Callers get their own mutable list, in the order the
 * entries are added here, so reordering these lines changes the order callers receive.
 */
package com.x.messenger.data.source;

import java.util.ArrayList;
import java.util.List;

import com.x.messenger.data.entity.WebEntity;

import messenger.all.messengerall.R;

public class SocialSites {
    /**
     * Static and stateless: each call allocates 36 new WebEntity objects rather than sharing them.
     */
    public static List<WebEntity> getSites() {
        List<WebEntity> sites = new ArrayList<>();

        // Argument order is label, icon resource id, URL, matching the WebEntity constructor.
        sites.add(new WebEntity("Facebook", R.drawable.facebook,"https://m.facebook.com"));

        sites.add(new WebEntity("Instagram",R.drawable.instagram, "https://www.instagram.com"));
        sites.add(new WebEntity("Twitter",R.drawable.twitter, "https://mobile.twitter.com "));
        sites.add(new WebEntity("Snapchat",R.drawable.snapchat, "https://www.snapchat.com"));
        sites.add(new WebEntity("Pinterest", R.drawable.pinterest, "https://www.pinterest.com"));
        sites.add(new WebEntity("Gmail",R.drawable.gmail, "https://mail.google.com/mail/u/0/"));


        // The entries after the blank lines are still appended in sequence, so the gap does not
        // group them in any way.
        sites.add(new WebEntity("VK",R.drawable.vk  , "https://m.vk.com"));
        sites.add(new WebEntity("Badoo",R.drawable.badoo , "https://m.badoo.com"));
        sites.add(new WebEntity("Netflix",R.drawable.netflix , "https://www.netflix.com"));
        sites.add(new WebEntity("Aol",R.drawable.aol , "https://www.aol.com"));
        sites.add(new WebEntity("Zoosk",R.drawable.zoosk  , "https://t.zoosk.com"));
        sites.add(new WebEntity("Meetme",R.drawable.meetme , "https://touch.meetme.com"));
        sites.add(new WebEntity("Meetup",R.drawable.meetup , "https://m.meetup.com"));
        sites.add(new WebEntity("Outlook",R.drawable.outlook, "https://outlook.live.com/owa/"));
        sites.add(new WebEntity("Mocospace",R.drawable.mocospace , "http://www.mocospace.com"));
        sites.add(new WebEntity("Box",R.drawable.box  , "https://www.box.com"));
        sites.add(new WebEntity("Vine",R.drawable.vine, "https://vine.co"));
        sites.add(new WebEntity("Soundcloud",R.drawable.soundcloud   , "http://soundcloud.tumblr.com"));
        sites.add(new WebEntity("Flickr", R.drawable.flickr, "http://www.flickr.com"));
        sites.add(new WebEntity("Topface",R.drawable.topface , "https://m.topface.com"));
        sites.add(new WebEntity("Tumblr",R.drawable.tumblr, "http://sample-blog.example"));
        sites.add(new WebEntity("Twoo",R.drawable.twoo , "https://www.twoo.com"));
        sites.add(new WebEntity("Linkedin",R.drawable.linkedin, "https://www.linkedin.com"));
        sites.add(new WebEntity("Quora",R.drawable.quora, "https://www.quora.com"));
        sites.add(new WebEntity("Slack",R.drawable.slack, "https://slack.com"));
        sites.add(new WebEntity("9gag",R.drawable.gag9, "http://m.9gag.com"));
        sites.add(new WebEntity("Medium",R.drawable.medium, "https://medium.com"));
        sites.add(new WebEntity("Classmates",R.drawable.classmates , "http://www.classmates.com"));
        sites.add(new WebEntity("Matchandtalk",R.drawable.matchandtalk , "https://www.matchandtalk.com"));
        sites.add(new WebEntity("Vimeo", R.drawable.vimeo, "https://vimeo.com"));
        sites.add(new WebEntity("Reddit",R.drawable.reddit, "https://www.reddit.com"));
        sites.add(new WebEntity("Yelp",R.drawable.yelp , "https://m.yelp.com"));
        sites.add(new WebEntity("Flipboard",R.drawable.flipboard, "https://flipboard.com"));
        sites.add(new WebEntity("Cyworld",R.drawable.cyworld , "http://m.cyworld.com"));
        sites.add(new WebEntity("Fandango",R.drawable.fandango, "https://mobile.fandango.com"));
        sites.add(new WebEntity("Buzzfeed",R.drawable.buzzfeed , "https://www.buzzfeed.com"));

        return sites;
    }
}
