/*
 * Seventeen shared instances, one for each selector from 0 to 16, each emit one fixed piece of
 * Chinese text when f is called with a receiver, a composer and an integer of change flags.
 * Fifteen of the selectors take a w.a_2 receiver and show either a heading through
 * MusicScreensKt.titleText or a note through MusicScreensKt.captionText. Selectors 1 and 13 take a
 * u.q_2 receiver and draw a short button label through N2.A_2.b. Every branch null-checks its
 * receiver, may skip drawing depending on the flags and the composer, and returns Unit.
 */
package app.focus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRowContent implements F3.f_2 {
    /**
     * Each selector is the constructor argument; BrandFooter's 16 has no case of its own and is
     * handled by the default branch.
     */
    public static final SettingsRowContent DownloadableAudio = new SettingsRowContent(0);
    public static final SettingsRowContent VolumeUp = new SettingsRowContent(1);
    public static final SettingsRowContent EmailAccount = new SettingsRowContent(2);
    public static final SettingsRowContent PasswordLogin = new SettingsRowContent(3);
    public static final SettingsRowContent FocusDuration = new SettingsRowContent(4);
    public static final SettingsRowContent NoPlanYet = new SettingsRowContent(5);
    public static final SettingsRowContent ConnectAccount = new SettingsRowContent(6);
    public static final SettingsRowContent WhiteNoiseNote = new SettingsRowContent(7);
    public static final SettingsRowContent DeviceTemperature = new SettingsRowContent(8);
    public static final SettingsRowContent NotificationPermission = new SettingsRowContent(9);
    public static final SettingsRowContent BreakControl = new SettingsRowContent(10);
    public static final SettingsRowContent WhiteNoise = new SettingsRowContent(11);
    public static final SettingsRowContent SavedMusic = new SettingsRowContent(12);
    public static final SettingsRowContent DownButton = new SettingsRowContent(13);
    public static final SettingsRowContent Logout = new SettingsRowContent(14);
    public static final SettingsRowContent CompletedDuration = new SettingsRowContent(15);
    public static final SettingsRowContent BrandFooter = new SettingsRowContent(16);
    public final int selector;

    /**
     * The constructor is public, so any int can be passed; every value other than 0 to 15 renders
     * the same default title as BrandFooter.
     */
    public SettingsRowContent(int i) {
        this.selector = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // Each selector renders one fixed row; the row is skipped when the composer can reuse it.
        switch (this.selector) {
            case 0:
                w.a_2 item = (w.a_2) obj;
                G.o_2 composer = (G.o_2) obj2;
                // The third argument arrives as a boxed Number and is read as an int of flags.
                int intValue = ((Number) obj3).intValue();
                // Throws if the receiver is null, before anything is drawn; the name passed here
                // is the one that appears in the exception message.
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Drawing is skipped only when bit 0 of the flags is clear, bit 4 is set and
                // composer.x() returns true, and in that case composer.N() is called instead.
                // Example: flags 16 give 16 & 17 = 16, so x() decides; flags 17 give 17 and flags
                // 0 give 0, so the title is always drawn.
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    // Heading reading "downloadable audio"; every title and caption call in this
                    // switch passes 6 as its last argument.
                    MusicScreensKt.titleText("可下载音频", composer, 6);
                }
                // Unit is returned whether the row was drawn or skipped, and every branch ends the
                // same way.
                return Unit.INSTANCE;
            case 1:
                u.q_2 Button = (u.q_2) obj;
                G.o_2 composer2 = (G.o_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    // Button label reading "volume +"; unlike the selector 13 label, it passes
                    // h0.c_2.z(12) in the fourth position, and its trailing int arguments differ
                    // as well.
                    N2.A_2.b("音+", null, 0L, h0.c_2.z(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            case 2:
                w.a_2 item2 = (w.a_2) obj;
                G.o_2 composer3 = (G.o_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((intValue3 & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    // Caption reading "email account".
                    MusicScreensKt.captionText("邮箱账号", composer3, 6);
                }
                return Unit.INSTANCE;
            case 3:
                w.a_2 item3 = (w.a_2) obj;
                G.o_2 composer4 = (G.o_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if ((intValue4 & 17) == 16 && composer4.x()) {
                    composer4.N();
                } else {
                    MusicScreensKt.titleText("账号密码登录", composer4, 6);
                }
                return Unit.INSTANCE;
            case 4:
                w.a_2 item4 = (w.a_2) obj;
                G.o_2 composer5 = (G.o_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if ((intValue5 & 17) == 16 && composer5.x()) {
                    composer5.N();
                } else {
                    MusicScreensKt.titleText("专注时长", composer5, 6);
                }
                return Unit.INSTANCE;
            case 5:
                w.a_2 item5 = (w.a_2) obj;
                G.o_2 composer6 = (G.o_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                if ((intValue6 & 17) == 16 && composer6.x()) {
                    composer6.N();
                } else {
                    // Caption saying there is no study plan yet and that one can be created on the
                    // web.
                    MusicScreensKt.captionText("还没有学习计划，可在网页创建。", composer6, 6);
                }
                return Unit.INSTANCE;
            case 6:
                w.a_2 item6 = (w.a_2) obj;
                G.o_2 composer7 = (G.o_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                if ((intValue7 & 17) == 16 && composer7.x()) {
                    composer7.N();
                } else {
                    MusicScreensKt.titleText("连接晨帆账号", composer7, 6);
                }
                return Unit.INSTANCE;
            case 7:
                w.a_2 item7 = (w.a_2) obj;
                G.o_2 composer8 = (G.o_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item7, "$this$item");
                if ((intValue8 & 17) == 16 && composer8.x()) {
                    composer8.N();
                } else {
                    // Note saying white noise needs a lawful audio source that is already
                    // downloaded, and that the user can go back to the offline music list.
                    MusicScreensKt.captionText("白噪音需要已下载的合法音源；可返回离线音乐列表。", composer8, 6);
                }
                return Unit.INSTANCE;
            case 8:
                w.a_2 item8 = (w.a_2) obj;
                G.o_2 composer9 = (G.o_2) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item8, "$this$item");
                if ((intValue9 & 17) == 16 && composer9.x()) {
                    composer9.N();
                } else {
                    // Warning that the device is hot and that power-hungry features should be
                    // paused.
                    MusicScreensKt.captionText("设备温度较高，建议暂停高耗电功能。", composer9, 6);
                }
                return Unit.INSTANCE;
            case 9:
                w.a_2 item9 = (w.a_2) obj;
                G.o_2 composer10 = (G.o_2) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item9, "$this$item");
                if ((intValue10 & 17) == 16 && composer10.x()) {
                    composer10.N();
                } else {
                    // Asks the user to allow notifications and background running, and notes that
                    // some vendors may still stop the service while focus records are kept.
                    MusicScreensKt.captionText("请允许通知和后台运行。部分厂商仍可能停止服务，专注记录会保留。", composer10, 6);
                }
                return Unit.INSTANCE;
            case 10:
                w.a_2 item10 = (w.a_2) obj;
                G.o_2 composer11 = (G.o_2) obj2;
                int intValue11 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item10, "$this$item");
                if ((intValue11 & 17) == 16 && composer11.x()) {
                    composer11.N();
                } else {
                    // Heading reading "break control".
                    MusicScreensKt.titleText("休息控制", composer11, 6);
                }
                return Unit.INSTANCE;
            case 11:
                w.a_2 item11 = (w.a_2) obj;
                G.o_2 composer12 = (G.o_2) obj2;
                int intValue12 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item11, "$this$item");
                if ((intValue12 & 17) == 16 && composer12.x()) {
                    composer12.N();
                } else {
                    MusicScreensKt.titleText("白噪音", composer12, 6);
                }
                return Unit.INSTANCE;
            case 12:
                w.a_2 item12 = (w.a_2) obj;
                G.o_2 composer13 = (G.o_2) obj2;
                int intValue13 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item12, "$this$item");
                if ((intValue13 & 17) == 16 && composer13.x()) {
                    composer13.N();
                } else {
                    // Caption saying that previously saved music was detected.
                    MusicScreensKt.captionText("检测到以前保存的音乐", composer13, 6);
                }
                return Unit.INSTANCE;
            case 13:
                u.q_2 Button2 = (u.q_2) obj;
                G.o_2 composer14 = (G.o_2) obj2;
                int intValue14 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button2, "$this$Button");
                if ((intValue14 & 17) == 16 && composer14.x()) {
                    composer14.N();
                } else {
                    // Button label reading "down".
                    N2.A_2.b("下", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 14:
                w.a_2 item13 = (w.a_2) obj;
                G.o_2 composer15 = (G.o_2) obj2;
                int intValue15 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item13, "$this$item");
                if ((intValue15 & 17) == 16 && composer15.x()) {
                    composer15.N();
                } else {
                    // Heading asking whether to log out of the current account.
                    MusicScreensKt.titleText("退出当前账号？", composer15, 6);
                }
                return Unit.INSTANCE;
            case 15:
                w.a_2 item14 = (w.a_2) obj;
                G.o_2 composer16 = (G.o_2) obj2;
                int intValue16 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item14, "$this$item");
                if ((intValue16 & 17) == 16 && composer16.x()) {
                    composer16.N();
                } else {
                    // Caption saying that completed valid time is saved and that pauses and breaks
                    // do not count.
                    MusicScreensKt.captionText("已完成的有效时长会保存，暂停和休息不计入。", composer16, 6);
                }
                return Unit.INSTANCE;
            // Reached by BrandFooter (16) and by any selector outside 0 to 15.
            default:
                w.a_2 item15 = (w.a_2) obj;
                G.o_2 composer17 = (G.o_2) obj2;
                int intValue17 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item15, "$this$item");
                if ((intValue17 & 17) == 16 && composer17.x()) {
                    composer17.N();
                } else {
                    MusicScreensKt.titleText("晨帆 · 腕上自习", composer17, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
