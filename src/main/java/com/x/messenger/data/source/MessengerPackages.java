/*
 * Returns a fixed list of 45 Android application package identifiers. The list is built anew on
 * every call, so callers may change their copy without affecting later calls. Entries keep their
 * insertion order, and no de-duplication happens, so an entry added twice would appear twice.
 */
package com.x.messenger.data.source;

import java.util.ArrayList;
import java.util.List;

public class MessengerPackages {
    /**
     * Static and stateless, so it needs no instance and can be called from any thread.
     */
    public static List<String> getMessengerPackages() {
        // A plain ArrayList that grows as entries are added; a lookup with contains scans it
        // linearly.
        List<String> messengers = new ArrayList<>();

        messengers.add("com.facebook.orca");
        messengers.add("sk.shortcut.messenger");
        messengers.add("com.google.android.talk");
        messengers.add("com.sec.chaton");
        messengers.add("com.twitter.android");
        messengers.add("com.anoac.litemess");
        messengers.add("com.skype.android.qik");
        messengers.add("org.telegram.messenger");
        messengers.add("com.facechat.android");
        messengers.add("com.facebook.lite");
        messengers.add("com.google.android.apps.messaging");
        messengers.add("com.textmeinc.textme");
        messengers.add("com.palringo.android");
        messengers.add("com.facebook.katana");
        messengers.add("com.appredeem.smugchat");
        messengers.add("hoahong.facebook.messenger");
        messengers.add("com.futurebits.instamessage.free");
        messengers.add("com.auratechie.freemessengerfacebookguide");
        messengers.add("com.whatsapp");
        messengers.add("org.example.android.messenger");
        messengers.add("net.daum.android.air");
        messengers.add("cordproject.cord");
        messengers.add("com.minus.android");
        messengers.add("kik.android");
        messengers.add("com.sgiggle.production");
        messengers.add("com.tencent.mm");
        messengers.add("de.shapeservices.impluslite");
        messengers.add("com.inbox.boro.lite");
        messengers.add("com.icq.mobile.client");
        messengers.add("com.rounds.android");
        messengers.add("com.snapchat.android");
        messengers.add("com.imo.android.imoim");
        messengers.add("com.chopchat.mobile");
        messengers.add("com.outfit7.tomsmessengerfree");
        messengers.add("com.nimbuzz");
        messengers.add("com.example.messenger");
        messengers.add("com.skype.raider");
        messengers.add("com.yahoo.mobile.client.android.im");
        messengers.add("com.bbm");

        // The entries after the blank line are added the same way and follow the earlier ones in
        // the returned order.
        messengers.add("com.bsb.hike");
        messengers.add("jp.naver.line.android");
        messengers.add("com.viber.voip");
        messengers.add("com.kakao.talk");
        messengers.add("com.tenthbit.juliet");
        messengers.add("ch.threema.app");

        return messengers;
    }
}
