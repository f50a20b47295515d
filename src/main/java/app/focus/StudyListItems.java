/*
 * Supplies fixed content for list items and buttons as Compose content lambdas. A single class
 * stands in for thirty of them: each constant carries an index, and invoke switches on that index
 * to pick the text to emit and the helper that emits it. Every branch first checks that its
 * receiver scope is non-null. It then returns early when the change flags and the composer allow
 * skipping, and otherwise makes exactly one text call. Instances hold no state beyond the index,
 * so the same constant can be reused across lists and recompositions.
 */
package app.focus;

import androidx.compose.runtime.Composer;
import java.time.LocalDate;
import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implemented as a raw Function3 whose receiver scope, Composer and change flags are all typed as
 * Object and cast inside each branch, so a caller passing the wrong types gets a
 * ClassCastException at run time rather than a compile error.
 */
public final class StudyListItems implements Function3 {
    /**
     * Thirty preset instances with indices 0 through 29; only the index decides behaviour, never
     * the field name, and index 29 has no case of its own, so it reaches the default branch.
     */
    public static final StudyListItems pendingTodo = new StudyListItems(0);
    public static final StudyListItems phoneScanConfirm = new StudyListItems(1);
    public static final StudyListItems password = new StudyListItems(2);
    public static final StudyListItems noDownloadSource = new StudyListItems(3);
    public static final StudyListItems playlist = new StudyListItems(4);
    public static final StudyListItems timerContinuity = new StudyListItems(5);
    public static final StudyListItems complexClockWarning = new StudyListItems(6);
    public static final StudyListItems settings = new StudyListItems(7);
    public static final StudyListItems todayDate = new StudyListItems(8);
    public static final StudyListItems preparing = new StudyListItems(9);
    public static final StudyListItems upButton = new StudyListItems(10);
    public static final StudyListItems offlineMusic = new StudyListItems(11);
    public static final StudyListItems deviceLimit = new StudyListItems(12);
    public static final StudyListItems restoreDownload = new StudyListItems(13);
    public static final StudyListItems focusDone = new StudyListItems(14);
    public static final StudyListItems offlineOnly = new StudyListItems(15);
    public static final StudyListItems versionInfo = new StudyListItems(16);
    public static final StudyListItems endFocus = new StudyListItems(17);
    public static final StudyListItems scanAuthorize = new StudyListItems(18);
    public static final StudyListItems offlineMode = new StudyListItems(19);
    public static final StudyListItems preciseReminder = new StudyListItems(20);
    public static final StudyListItems readingMusic = new StudyListItems(21);
    public static final StudyListItems currentTask = new StudyListItems(22);
    public static final StudyListItems singleSource = new StudyListItems(23);
    public static final StudyListItems endSession = new StudyListItems(24);
    public static final StudyListItems music = new StudyListItems(25);
    public static final StudyListItems volumeDown = new StudyListItems(26);
    public static final StudyListItems noOfflineMusic = new StudyListItems(27);
    public static final StudyListItems noOfflineMusicHint = new StudyListItems(28);
    public static final StudyListItems armOnly = new StudyListItems(29);
    /**
     * Selects the branch in invoke; it is final, so an instance's content cannot change after
     * construction.
     */
    public final int index;

    /**
     * Public, so further instances can be built; any index below 0 or above 28 renders the default
     * branch's caption.
     */
    public StudyListItems(int index) {
        this.index = index;
    }

    /**
     * Returns Unit.INSTANCE on every path. The scope is cast to w.a_2 and checked under an
     * item-receiver name in every case except 10 and 26, which cast it to u.q_2 as a button
     * receiver. The skip test needs bit 0 of changed clear and bit 4 set: changed 16 gives 16 & 17
     * = 16 and may skip, while 17 gives 17 and 0 gives 0, so neither ever skips.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Each item skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
            // Caption item built from a literal string; 6 goes to captionText as the flags
            // argument, as in every branch that passes a literal.
            case 0:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    // Returning before the text call keeps the group's earlier content; because
                    // the scope check runs first, a null scope still throws even when the group
                    // would be skipped.
                    return Unit.INSTANCE;
                }
                // The item helpers receive only the string and the composer, never the scope, so
                // the scope cast serves just the null check.
                MusicScreensKt.captionText("\u6682\u65e0\u672a\u5b8c\u6210\u4ee3\u529e\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            // This caption contains an embedded newline, so captionText receives a two-line
            // string.
            case 1:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u624b\u673a\u626b\u7801\u540e\u786e\u8ba4\u8d26\u53f7\n\u6388\u6743\u78015\u5206\u949f\u6709\u6548", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u5bc6\u7801", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u6682\u65e0\u53ef\u4e0b\u8f7d\u97f3\u6e90\uff0c\u53ef\u7ee7\u7eed\u5728\u7ebf\u64ad\u653e\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Uses titleText rather than captionText; the same title helper also serves cases 7,
            // 11, 13, 14, 17, 18, 22 and 25, and every other item case uses captionText.
            case 4:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u6e05\u5355", (Composer) composer, 6);
                return Unit.INSTANCE;
            // One of the longer captions: several sentences in a single literal with no line
            // break.
            case 5:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u8ba1\u65f6\u8fde\u7eed\u6027\u65e0\u6cd5\u786e\u8ba4\uff0c\u53ea\u4fdd\u7559\u4e0a\u6b21\u6838\u5bf9\u7684\u65f6\u957f\u3002\u8bf7\u7ed3\u675f\u672c\u8f6e\u540e\u91cd\u65b0\u5f00\u59cb\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u590d\u6742\u65f6\u523b\u8868\u548c\u5171\u4eab\u540c\u9891\u9636\u6bb5\u8bf7\u5728\u7f51\u9875\u6216\u624b\u673a\u4f7f\u7528\u3002\u8155\u4e0a\u7248\u53ea\u6267\u884c\u72ec\u7acb\u756a\u8304\u4e13\u6ce8\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u8bbe\u7f6e", (Composer) composer, 6);
                return Unit.INSTANCE;
            // The only branch whose text is computed at call time rather than fixed in a literal.
            case 8:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // LocalDate.now in the Asia/Shanghai zone, printed by toString in ISO yyyy-MM-dd
                // form, so the day shown follows that zone and not the device's zone; near
                // midnight the two can differ. The date is read only when the group is not
                // skipped, so a skipped recomposition keeps the day shown earlier.
                String dateTime = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
                Intrinsics.checkNotNullExpressionValue(dateTime, "toString(...)");
                // Passes 0 as the flags rather than the 6 used with every literal string here.
                MusicScreensKt.captionText(dateTime, (Composer) composer, 0);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u6b63\u5728\u51c6\u5907\u2026", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Button content rather than a list item: the receiver is checked against u.q_2, and
            // the text goes straight to N2.A_2.b with a one-character label, the composer and 6,
            // while every other optional argument is zero, null or false.
            case 10:
                Intrinsics.checkNotNullParameter((u.q_2) scope, "$this$Button");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                N2.A_2.b("上", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u79bb\u7ebf\u97f3\u4e50", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Cases 12 and 15 both write the same count and size limits, 35 and 256MB, into their
            // text; nothing in this file reads those figures from elsewhere, so changing a limit
            // means editing both strings.
            case 12:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u5168\u8bbe\u5907\u6700\u591a35\u9996 / 256MB\u3002\u4ec5\u53ef\u4e0b\u8f7d\u6709\u660e\u786e\u79bb\u7ebf\u6388\u6743\u7684\u97f3\u6e90\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u6062\u590d\u4e0b\u8f7d\uff1f", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u672c\u6b21\u4e13\u6ce8\u5df2\u5b8c\u6210", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u53ea\u63d0\u4f9b\u660e\u786e\u5141\u8bb8\u79bb\u7ebf\u4fdd\u5b58\u7684\u97f3\u6e90\uff0c\u6700\u591a35\u9996 / 256MB\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Two-line caption whose first line is fixed in the literal, so anything shown there
            // changes only by editing this string.
            case 16:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("R02 · 1.0.1\n账号和学习规则与示例平台一致。帮助与隐私：app.example/help", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u7ed3\u675f\u672c\u6b21\u4e13\u6ce8\uff1f", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u624b\u673a\u626b\u7801\u6388\u6743", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u79bb\u7ebf\u6a21\u5f0f · \u7ed3\u675f\u540e\u7b49\u5f85\u540c\u6b65", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Cases 20 and 21 write their text as plain characters instead of escapes; both forms
            // compile to the same kind of String.
            case 20:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("未允许精确提醒时，深度休眠中的提示可能延后；恢复显示后按真实时间校准。", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("正在读取音乐…", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u5f53\u524d\u4efb\u52a1", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u5355\u97f3\u6e90\u64ad\u653e\u3002\u5207\u6362\u58f0\u97f3\u4f1a\u505c\u6b62\u4e0a\u4e00\u97f3\u6e90\uff0c\u672a\u9009\u62e9\u65f6\u4e0d\u4e0b\u8f7d\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u4f1a\u7ed3\u675f\u5f53\u524d\u4e13\u6ce8\u3002\u672a\u4e0a\u4f20\u8bb0\u5f55\u4ecd\u9694\u79bb\u4fdd\u7559\uff0c\u91cd\u65b0\u767b\u5f55\u539f\u8d26\u53f7\u540e\u53ef\u91cd\u4f20\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.titleText("\u97f3\u4e50", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Second button branch, using the same u.q_2 receiver as case 10. It passes
            // h0.c_2.z(12) as the fourth argument where case 10 passes 0L, and its flags are 3078
            // instead of 6. The two masks differ only in bit 3, since 131070 − 131062 = 8.
            case 26:
                Intrinsics.checkNotNullParameter((u.q_2) scope, "$this$Button");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                N2.A_2.b("\u97f3\u2212", null, 0L, h0.c_2.z(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 3078, 0, 131062);
                return Unit.INSTANCE;
            // Cases 27 and 28 emit the identical caption string through separate literals, so
            // editing one leaves the other unchanged.
            case 27:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u6682\u65e0\u79bb\u7ebf\u97f3\u4e50\uff0c\u8054\u7f51\u540e\u53ef\u63d0\u524d\u4e0b\u8f7d\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u6682\u65e0\u79bb\u7ebf\u97f3\u4e50\uff0c\u8054\u7f51\u540e\u53ef\u63d0\u524d\u4e0b\u8f7d\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
            // Reached by index 29, the last preset constant, and by any index without a case; it
            // still checks an item receiver and emits a caption.
            default:
                Intrinsics.checkNotNullParameter((w.a_2) scope, "$this$item");
                if ((((Number) changed).intValue() & 17) == 16 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MusicScreensKt.captionText("\u8155\u4e0a\u7248\u4f7f\u7528\u72ec\u7acb\u756a\u8304\u4e13\u6ce8\u3002\u5171\u4eab\u540c\u9891\u9636\u6bb5\u548c\u590d\u6742\u65f6\u523b\u8868\u8bf7\u5728\u7f51\u9875\u6216\u624b\u673a\u7aef\u4f7f\u7528\u3002", (Composer) composer, 6);
                return Unit.INSTANCE;
        }
    }
}
