/*
 * Draws one row of a list, chosen by kind, from the state of a HomeViewModel: most kinds draw a
 * MusicScreensKt.actionButton, two draw MusicScreensKt.playerScreen, one draws a count title, and
 * any other kind draws the status text. Each branch first tests the flags in obj3 together with
 * composer.x(), and on the N() path it draws nothing. In a button branch, the callback comes from
 * H() and is replaced by a new ActionCallback3 bound to the view model when composer.i(viewModel)
 * returns true or H() returned G.k_2.a. A callback built this way is handed to c0, and the result
 * is passed to actionButton. An S(5004770) call before each callback lookup and a p(false) call
 * after it enclose the lookup in every button branch. Labels, enabled flags and counts are read
 * from the view model each time a branch runs.
 */
package app.focus;

import A.TimeFormatKt;
import G.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item content for the home list; {@code kind} selects which row is rendered.
 * Each row skips recomposition when nothing changed and remembers its click callback.
 */
public final class MusicItemRenderer implements F3.f_2 {
    /**
     * Chooses the branch in f. The values 0 through 28 each have their own case, and any other
     * value, negative ones included, falls to the status-text default.
     */
    public final int kind;
    /**
     * Read by every branch for labels, flags and counts, and bound into each ActionCallback3 built
     * here. It is also the value given to composer.i when deciding whether the callback returned
     * by H() can be reused.
     */
    public final HomeViewModel viewModel;

    /**
     * Both fields are final, so an instance always draws the same row for the same view model.
     * Drawing a different row needs a new renderer.
     */
    public MusicItemRenderer(int kind, HomeViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Every kind casts obj to w.a_2, obj2 to Composer and obj3 to Number first, so an argument of
     * the wrong type throws ClassCastException before anything is drawn. Every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // Alias that most button branches set to their own composer before calling p and
        // actionButton through it. Branches that never set it use their local composer directly,
        // so it is never read unassigned.
        Composer composer;
        // The first argument given to ActionCallback3 is usually not the kind: kind 3 builds code
        // 4, kind 20 builds code 14 and kind 27 builds code 21. Check the branch before changing a
        // callback code.
        switch (this.kind) {
            case 0:
                w.a_2 item = (w.a_2) obj;
                Composer composer2 = (Composer) obj2;
                // Only bits 0 and 4 of obj3 are kept. Flags of 16 or 48 give 16, and with
                // composer.x() true this takes the N() branch and draws nothing. Flags of 17 or 0
                // give 17 or 0, so the row is drawn whatever x() returns.
                if ((((Number) obj3).intValue() & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    HomeViewModel homeViewModel = this.viewModel;
                    // Read before the callback lookup. Negating getBusy() makes the button's
                    // second argument false while the view model reports busy, and true otherwise.
                    boolean z = !homeViewModel.getBusy();
                    composer2.S(5004770);
                    boolean changed = composer2.i(homeViewModel);
                    Object object = composer2.H();
                    // A new callback is built only when composer.i(homeViewModel) returns true or
                    // H() returned the G.k_2.a marker. Otherwise the object from H() is passed on
                    // unchanged, and c0 only ever receives a newly built object.
                    if (changed || object == G.k_2.a) {
                        // Code 0 matches the kind here, as it also does for kinds 1, 2 and 28.
                        // Every other button branch uses a different code.
                        object = new ActionCallback3(0, homeViewModel);
                        composer2.c0(object);
                    }
                    // Runs on both paths, whether or not a callback was built, so each S(5004770)
                    // in a button branch is followed by exactly one p(false).
                    composer2.p(false);
                    // The trailing pair 6, 4 appears only in the three rows whose second argument
                    // is computed: kinds 0, 9 and 20. Rows with a literal label and false use 6,
                    // 6, and rows whose label is built at run time use 0, 6.
                    MusicScreensKt.actionButton("重新获取授权码", z, false, (F3.a_2) object, composer2, 6, 4);
                }
                return Unit.INSTANCE;
            // Same shape as kind 0, but the second argument is the literal false whatever
            // getBusy() reports, and the callback code is 1.
            case 1:
                w.a_2 item2 = (w.a_2) obj;
                Composer composer3 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    composer3.S(5004770);
                    HomeViewModel homeViewModel2 = this.viewModel;
                    boolean changed2 = composer3.i(homeViewModel2);
                    Object object2 = composer3.H();
                    // Set before the callback check so that the p call and actionButton below go
                    // through the alias. It is the same object as composer3.
                    composer = composer3;
                    if (changed2 || object2 == G.k_2.a) {
                        object2 = new ActionCallback3(1, homeViewModel2);
                        composer3.c0(object2);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("账号密码登录", false, false, (F3.a_2) object2, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 2. No view-model state is read for the label or the flags, only
            // for the callback check.
            case 2:
                w.a_2 item3 = (w.a_2) obj;
                Composer composer4 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer4.x()) {
                    composer4.N();
                } else {
                    composer4.S(5004770);
                    HomeViewModel homeViewModel3 = this.viewModel;
                    boolean changed3 = composer4.i(homeViewModel3);
                    Object object3 = composer4.H();
                    composer = composer4;
                    if (changed3 || object3 == G.k_2.a) {
                        object3 = new ActionCallback3(2, homeViewModel3);
                        composer4.c0(object3);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("先体验计时", false, false, (F3.a_2) object3, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 4. The label is rebuilt from targetSeconds each time this
            // branch runs.
            case 3:
                w.a_2 item4 = (w.a_2) obj;
                Composer composer5 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer5.x()) {
                    composer5.N();
                } else {
                    HomeViewModel homeViewModel4 = this.viewModel;
                    // Dividing g() by 60 gives the minute count that is passed to TimeFormatKt.i
                    // along with a prefix and a suffix, and the result is used as the label. If
                    // g() returns an integer type, the division truncates, so 150 gives 2 and 59
                    // gives 0.
                    String concat = TimeFormatKt.i(homeViewModel4.targetSeconds.g() / 60, "时长 · ", "分钟");
                    composer5.S(5004770);
                    boolean changedDuration = composer5.i(homeViewModel4);
                    Object object4 = composer5.H();
                    if (changedDuration || object4 == G.k_2.a) {
                        object4 = new ActionCallback3(4, homeViewModel4);
                        composer5.c0(object4);
                    }
                    composer5.p(false);
                    MusicScreensKt.actionButton(concat, false, false, (F3.a_2) object4, composer5, 0, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 6, two ahead of the kind, as do kinds 5 through 11.
            case 4:
                w.a_2 item5 = (w.a_2) obj;
                Composer composer6 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer6.x()) {
                    composer6.N();
                } else {
                    composer6.S(5004770);
                    HomeViewModel homeViewModel5 = this.viewModel;
                    boolean changed4 = composer6.i(homeViewModel5);
                    Object object5 = composer6.H();
                    composer = composer6;
                    if (changed4 || object5 == G.k_2.a) {
                        object5 = new ActionCallback3(6, homeViewModel5);
                        composer6.c0(object5);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("重试读取账号设置", false, false, (F3.a_2) object5, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 7. The preference is read again each time this branch runs, so
            // the label shows the stored value at that moment.
            case 5:
                w.a_2 item6 = (w.a_2) obj;
                Composer composer7 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer7.x()) {
                    composer7.N();
                } else {
                    HomeViewModel homeViewModel6 = this.viewModel;
                    // An absent "stop-audio-at-end" key counts as true, so the label ends in 开.
                    // Only a stored false gives 关.
                    String concat2 = "结束时停止声音：".concat(homeViewModel6.repository.preferences.getBoolean("stop-audio-at-end", true) ? "开" : "关");
                    composer7.S(5004770);
                    boolean changed5 = composer7.i(homeViewModel6);
                    Object object6 = composer7.H();
                    if (changed5 || object6 == G.k_2.a) {
                        object6 = new ActionCallback3(7, homeViewModel6);
                        composer7.c0(object6);
                    }
                    composer7.p(false);
                    MusicScreensKt.actionButton(concat2, false, false, (F3.a_2) object6, composer7, 0, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 8. Its label is a literal, so the fifth argument to
            // actionButton is 6.
            case 6:
                w.a_2 item7 = (w.a_2) obj;
                Composer composer8 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer8.x()) {
                    composer8.N();
                } else {
                    composer8.S(5004770);
                    HomeViewModel homeViewModel7 = this.viewModel;
                    boolean changed6 = composer8.i(homeViewModel7);
                    Object object7 = composer8.H();
                    composer = composer8;
                    if (changed6 || object7 == G.k_2.a) {
                        object7 = new ActionCallback3(8, homeViewModel7);
                        composer8.c0(object7);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("退出登录", false, false, (F3.a_2) object7, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 9. The theme label is derived from the preference each time
            // this branch runs.
            case 7:
                w.a_2 item8 = (w.a_2) obj;
                Composer composer9 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer9.x()) {
                    composer9.N();
                } else {
                    HomeViewModel homeViewModel8 = this.viewModel;
                    // "pure" is only the fallback for a missing "watch-theme" key. 暗色星空 is chosen
                    // only when Intrinsics.areEqual returns true for the stored value and "night"; otherwise
                    // 纯色省电 is shown.
                    String concat3 = "界面：".concat(Intrinsics.areEqual(homeViewModel8.repository.preferences.getString("watch-theme", "pure"), "night") ? "暗色星空" : "纯色省电");
                    composer9.S(5004770);
                    boolean changed7 = composer9.i(homeViewModel8);
                    Object object8 = composer9.H();
                    if (changed7 || object8 == G.k_2.a) {
                        object8 = new ActionCallback3(9, homeViewModel8);
                        composer9.c0(object8);
                    }
                    composer9.p(false);
                    MusicScreensKt.actionButton(concat3, false, false, (F3.a_2) object8, composer9, 0, 6);
                }
                return Unit.INSTANCE;
            // Kinds 8, 15 and 18 show the same 离线音乐管理 label but build codes 10, 17 and 20. An
            // identical label does not mean an identical callback.
            case 8:
                w.a_2 item9 = (w.a_2) obj;
                Composer composer10 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer10.x()) {
                    composer10.N();
                } else {
                    composer10.S(5004770);
                    HomeViewModel homeViewModel9 = this.viewModel;
                    boolean changed8 = composer10.i(homeViewModel9);
                    Object object9 = composer10.H();
                    composer = composer10;
                    if (changed8 || object9 == G.k_2.a) {
                        object9 = new ActionCallback3(10, homeViewModel9);
                        composer10.c0(object9);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("离线音乐管理", false, false, (F3.a_2) object9, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Like kind 0, the second argument to the button follows !getBusy(). The callback code
            // is 11.
            case 9:
                w.a_2 item10 = (w.a_2) obj;
                Composer composer11 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer11.x()) {
                    composer11.N();
                } else {
                    HomeViewModel homeViewModel10 = this.viewModel;
                    boolean z2 = !homeViewModel10.getBusy();
                    composer11.S(5004770);
                    boolean changed9 = composer11.i(homeViewModel10);
                    Object object10 = composer11.H();
                    if (changed9 || object10 == G.k_2.a) {
                        object10 = new ActionCallback3(11, homeViewModel10);
                        composer11.c0(object10);
                    }
                    composer11.p(false);
                    MusicScreensKt.actionButton("确认退出", z2, false, (F3.a_2) object10, composer11, 6, 4);
                }
                return Unit.INSTANCE;
            // Kinds 10 and 24 both show 取消 but build codes 12 and 25 respectively.
            case 10:
                w.a_2 item11 = (w.a_2) obj;
                Composer composer12 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer12.x()) {
                    composer12.N();
                } else {
                    composer12.S(5004770);
                    HomeViewModel homeViewModel11 = this.viewModel;
                    boolean changed10 = composer12.i(homeViewModel11);
                    Object object11 = composer12.H();
                    composer = composer12;
                    if (changed10 || object11 == G.k_2.a) {
                        object11 = new ActionCallback3(12, homeViewModel11);
                        composer12.c0(object11);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("取消", false, false, (F3.a_2) object11, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Kinds 11 and 25 both show 离线音乐 but build codes 13 and 26 respectively.
            case 11:
                w.a_2 item12 = (w.a_2) obj;
                Composer composer13 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer13.x()) {
                    composer13.N();
                } else {
                    composer13.S(5004770);
                    HomeViewModel homeViewModel12 = this.viewModel;
                    boolean changed11 = composer13.i(homeViewModel12);
                    Object object12 = composer13.H();
                    composer = composer13;
                    if (changed11 || object12 == G.k_2.a) {
                        object12 = new ActionCallback3(13, homeViewModel12);
                        composer13.c0(object12);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("离线音乐", false, false, (F3.a_2) object12, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Kind 12 builds code 15, three ahead of the kind. Code 14 is built only by kind 20.
            case 12:
                w.a_2 item13 = (w.a_2) obj;
                Composer composer14 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer14.x()) {
                    composer14.N();
                } else {
                    composer14.S(5004770);
                    HomeViewModel homeViewModel13 = this.viewModel;
                    boolean changed12 = composer14.i(homeViewModel13);
                    Object object13 = composer14.H();
                    composer = composer14;
                    if (changed12 || object13 == G.k_2.a) {
                        object13 = new ActionCallback3(15, homeViewModel13);
                        composer14.c0(object13);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("可下载音频", false, false, (F3.a_2) object13, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Kinds 13 and 26 pass the whole view model to MusicScreensKt.playerScreen with a
            // flags argument of 0. They need no callback, so they have no S/p pair.
            case 13:
                w.a_2 item14 = (w.a_2) obj;
                Composer composer15 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer15.x()) {
                    composer15.N();
                } else {
                    MusicScreensKt.playerScreen(this.viewModel, composer15, 0);
                }
                return Unit.INSTANCE;
            // Builds callback code 16, two ahead of the kind, as do kinds 15 through 18.
            case 14:
                w.a_2 item15 = (w.a_2) obj;
                Composer composer16 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer16.x()) {
                    composer16.N();
                } else {
                    composer16.S(5004770);
                    HomeViewModel homeViewModel14 = this.viewModel;
                    boolean changed13 = composer16.i(homeViewModel14);
                    Object object14 = composer16.H();
                    composer = composer16;
                    if (changed13 || object14 == G.k_2.a) {
                        object14 = new ActionCallback3(16, homeViewModel14);
                        composer16.c0(object14);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("查看恢复下载", false, false, (F3.a_2) object14, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 17 under the same 离线音乐管理 label as kinds 8 and 18.
            case 15:
                w.a_2 item16 = (w.a_2) obj;
                Composer composer17 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer17.x()) {
                    composer17.N();
                } else {
                    composer17.S(5004770);
                    HomeViewModel homeViewModel15 = this.viewModel;
                    boolean changed14 = composer17.i(homeViewModel15);
                    Object object15 = composer17.H();
                    composer = composer17;
                    if (changed14 || object15 == G.k_2.a) {
                        object15 = new ActionCallback3(17, homeViewModel15);
                        composer17.c0(object15);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("离线音乐管理", false, false, (F3.a_2) object15, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 18 for the 重新读取音乐 button.
            case 16:
                w.a_2 item17 = (w.a_2) obj;
                Composer composer18 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer18.x()) {
                    composer18.N();
                } else {
                    composer18.S(5004770);
                    HomeViewModel homeViewModel16 = this.viewModel;
                    boolean changed15 = composer18.i(homeViewModel16);
                    Object object16 = composer18.H();
                    composer = composer18;
                    if (changed15 || object16 == G.k_2.a) {
                        object16 = new ActionCallback3(18, homeViewModel16);
                        composer18.c0(object16);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("重新读取音乐", false, false, (F3.a_2) object16, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 19 for the 白噪音 button.
            case 17:
                w.a_2 item18 = (w.a_2) obj;
                Composer composer19 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer19.x()) {
                    composer19.N();
                } else {
                    composer19.S(5004770);
                    HomeViewModel homeViewModel17 = this.viewModel;
                    boolean changed16 = composer19.i(homeViewModel17);
                    Object object17 = composer19.H();
                    composer = composer19;
                    if (changed16 || object17 == G.k_2.a) {
                        object17 = new ActionCallback3(19, homeViewModel17);
                        composer19.c0(object17);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("白噪音", false, false, (F3.a_2) object17, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 20, the third distinct code behind the 离线音乐管理 label.
            case 18:
                w.a_2 item19 = (w.a_2) obj;
                Composer composer20 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer20.x()) {
                    composer20.N();
                } else {
                    composer20.S(5004770);
                    HomeViewModel homeViewModel18 = this.viewModel;
                    boolean changed17 = composer20.i(homeViewModel18);
                    Object object18 = composer20.H();
                    composer = composer20;
                    if (changed17 || object18 == G.k_2.a) {
                        object18 = new ActionCallback3(20, homeViewModel18);
                        composer20.c0(object18);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("离线音乐管理", false, false, (F3.a_2) object18, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Draws a title instead of a button, so no callback is looked up and no S/p pair is
            // used.
            case 19:
                w.a_2 item20 = (w.a_2) obj;
                Composer composer21 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer21.x()) {
                    composer21.N();
                } else {
                    // Shows the current size of planList against the literal 35, so 12 entries
                    // give 离线音乐 · 12/35. A null value from getValue() throws NullPointerException
                    // at size(), and a value that is not a List throws ClassCastException.
                    MusicScreensKt.titleText(("离线音乐 · " + ((List) this.viewModel.planList.getValue()).size()) + "/35", composer21, 0);
                }
                return Unit.INSTANCE;
            // Builds callback code 14, which is below the code of its neighbours.
            case 20:
                w.a_2 item21 = (w.a_2) obj;
                Composer composer22 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer22.x()) {
                    composer22.N();
                } else {
                    HomeViewModel homeViewModel19 = this.viewModel;
                    // The && chain stops at the first false, so hasConfig and ready are not read
                    // while the view model is busy. For example, not busy with hasConfig true and
                    // ready false gives false. Both flags are unboxed, so a null value in either
                    // throws NullPointerException.
                    boolean z3 = !homeViewModel19.getBusy() && ((Boolean) homeViewModel19.hasConfig.getValue()).booleanValue() && ((Boolean) homeViewModel19.ready.getValue()).booleanValue();
                    composer22.S(5004770);
                    boolean changed18 = composer22.i(homeViewModel19);
                    Object object19 = composer22.H();
                    if (changed18 || object19 == G.k_2.a) {
                        object19 = new ActionCallback3(14, homeViewModel19);
                        composer22.c0(object19);
                    }
                    composer22.p(false);
                    MusicScreensKt.actionButton("离线开始 · 等待同步", z3, false, (F3.a_2) object19, composer22, 6, 4);
                }
                return Unit.INSTANCE;
            // Builds callback code 22, one ahead of the kind, as do kinds 22 through 25.
            case 21:
                w.a_2 item22 = (w.a_2) obj;
                Composer composer23 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer23.x()) {
                    composer23.N();
                } else {
                    composer23.S(5004770);
                    HomeViewModel homeViewModel20 = this.viewModel;
                    boolean changed19 = composer23.i(homeViewModel20);
                    Object object20 = composer23.H();
                    composer = composer23;
                    if (changed19 || object20 == G.k_2.a) {
                        object20 = new ActionCallback3(22, homeViewModel20);
                        composer23.c0(object20);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("查看以前保存的音乐", false, false, (F3.a_2) object20, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 23 for the 刷新云端清单 button.
            case 22:
                w.a_2 item23 = (w.a_2) obj;
                Composer composer24 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer24.x()) {
                    composer24.N();
                } else {
                    composer24.S(5004770);
                    HomeViewModel homeViewModel21 = this.viewModel;
                    boolean changed20 = composer24.i(homeViewModel21);
                    Object object21 = composer24.H();
                    composer = composer24;
                    if (changed20 || object21 == G.k_2.a) {
                        object21 = new ActionCallback3(23, homeViewModel21);
                        composer24.c0(object21);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("刷新云端清单", false, false, (F3.a_2) object21, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 24 for the 确认恢复下载 button.
            case 23:
                w.a_2 item24 = (w.a_2) obj;
                Composer composer25 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer25.x()) {
                    composer25.N();
                } else {
                    composer25.S(5004770);
                    HomeViewModel homeViewModel22 = this.viewModel;
                    boolean changed21 = composer25.i(homeViewModel22);
                    Object object22 = composer25.H();
                    composer = composer25;
                    if (changed21 || object22 == G.k_2.a) {
                        object22 = new ActionCallback3(24, homeViewModel22);
                        composer25.c0(object22);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("确认恢复下载", false, false, (F3.a_2) object22, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 25. This is the second 取消 row, and its code differs from that
            // of kind 10.
            case 24:
                w.a_2 item25 = (w.a_2) obj;
                Composer composer26 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer26.x()) {
                    composer26.N();
                } else {
                    composer26.S(5004770);
                    HomeViewModel homeViewModel23 = this.viewModel;
                    boolean changed22 = composer26.i(homeViewModel23);
                    Object object23 = composer26.H();
                    composer = composer26;
                    if (changed22 || object23 == G.k_2.a) {
                        object23 = new ActionCallback3(25, homeViewModel23);
                        composer26.c0(object23);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("取消", false, false, (F3.a_2) object23, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 26. This is the second 离线音乐 row, and its code differs from that
            // of kind 11.
            case 25:
                w.a_2 item26 = (w.a_2) obj;
                Composer composer27 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer27.x()) {
                    composer27.N();
                } else {
                    composer27.S(5004770);
                    HomeViewModel homeViewModel24 = this.viewModel;
                    boolean changed23 = composer27.i(homeViewModel24);
                    Object object24 = composer27.H();
                    composer = composer27;
                    if (changed23 || object24 == G.k_2.a) {
                        object24 = new ActionCallback3(26, homeViewModel24);
                        composer27.c0(object24);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("离线音乐", false, false, (F3.a_2) object24, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Same body as kind 13: it passes the view model to playerScreen with flags 0 and
            // looks up no callback.
            case 26:
                w.a_2 item27 = (w.a_2) obj;
                Composer composer28 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer28.x()) {
                    composer28.N();
                } else {
                    MusicScreensKt.playerScreen(this.viewModel, composer28, 0);
                }
                return Unit.INSTANCE;
            // Builds callback code 21 rather than 27, so this row's code sits below those of kinds
            // 21 to 26.
            case 27:
                w.a_2 item28 = (w.a_2) obj;
                Composer composer29 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer29.x()) {
                    composer29.N();
                } else {
                    composer29.S(5004770);
                    HomeViewModel homeViewModel25 = this.viewModel;
                    boolean changed24 = composer29.i(homeViewModel25);
                    Object object25 = composer29.H();
                    composer = composer29;
                    if (changed24 || object25 == G.k_2.a) {
                        object25 = new ActionCallback3(21, homeViewModel25);
                        composer29.c0(object25);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("重试任务核对", false, false, (F3.a_2) object25, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Builds callback code 28, one of the four branches, with kinds 0, 1 and 2, whose code
            // equals the kind.
            case 28:
                w.a_2 item29 = (w.a_2) obj;
                Composer composer30 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer30.x()) {
                    composer30.N();
                } else {
                    composer30.S(5004770);
                    HomeViewModel homeViewModel26 = this.viewModel;
                    boolean changed25 = composer30.i(homeViewModel26);
                    Object object26 = composer30.H();
                    composer = composer30;
                    if (changed25 || object26 == G.k_2.a) {
                        object26 = new ActionCallback3(28, homeViewModel26);
                        composer30.c0(object26);
                    }
                    composer.p(false);
                    MusicScreensKt.actionButton("音乐列表", false, false, (F3.a_2) object26, composer, 6, 6);
                }
                return Unit.INSTANCE;
            // Catches every kind outside 0 to 28, so a kind out of range shows the status text
            // instead of failing.
            default:
                w.a_2 item30 = (w.a_2) obj;
                Composer composer31 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer31.x()) {
                    composer31.N();
                } else {
                    // Read once each time this branch runs. It is the only view-model value this
                    // branch uses.
                    String statusText = this.viewModel.getStatusText();
                    // The long result of h0.c_2.z(13) goes to N2.A_2.b as its fourth argument. The
                    // color literal and the L0.k_2 value are passed as the third and seventh
                    // arguments.
                    long sp2 = h0.c_2.z(13);
                    N2.A_2.b(statusText, null, Z.y_2.c(4294956704L), sp2, null, 0L, new L0.k_2(3), 0L, 0, false, 0, 0, null, null, composer31, 3456, 0, 130546);
                }
                return Unit.INSTANCE;
        }
    }
}
