/*
 * Builds the entry list for one screen. b takes the list scope, switches on the view model's tab
 * string and appends entries through w.d_2.a in a fixed order. Each entry is either a shared
 * lambda from ComposableLambdas or an O.j_2.b wrapper around a small renderer object that carries
 * the view model or one data row. The constructor captures the view model, a long position, an
 * optional FocusClock and several G.X_2 holders; b only reads them. Three trailing checks after
 * the switch run for every tab, including tabs the switch does not name.
 */
package app.focus;

import android.content.Context;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Fills the watch list with the items of the current tab. */
public final class ScreenWatchList implements F3.c_2
{
    public final HomeViewModel viewModel;
    /**
     * Only compared with zero. Zero adds the two extra home entries, positive values add the
     * entries gated on position > 0 in several tabs, and a negative value adds neither group.
     */
    public final long playbackPosition;
    /**
     * May be null. On home, null or non-null selects between two entries; on controls, its phase
     * string selects the phase entries.
     */
    public final FocusClock playerState;
    public final G.X_2 networkState;
    public final Context context;
    public final e.h navigator;
    /**
     * Read only by the result tab, where the holder itself is passed to SyncStatusItem instead of
     * the view model.
     */
    public final G.X_2 progress;
    /**
     * Read as a List. Its emptiness gates entries in the music and downloads tabs, and
     * restore-music passes the holder itself to ControlRenderer.
     */
    public final G.X_2 musicList;
    /**
     * Passed unchanged to every SoundStatusItem in the music tab.
     */
    public final G.X_2 activeTrack;
    /**
     * Used only by the downloads tab, through MusicScreensKt.getTextValue.
     */
    public final G.X_2 filePath;

    public ScreenWatchList(HomeViewModel viewModel, long playbackPosition, FocusClock focusClock, G.X_2 networkState, Context context, e.h navigator, G.X_2 progress, G.X_2 musicList, G.X_2 activeTrack, G.X_2 filePath)
    {
        this.viewModel = viewModel;
        this.playbackPosition = playbackPosition;
        this.playerState = focusClock;
        this.networkState = networkState;
        this.context = context;
        this.navigator = navigator;
        this.progress = progress;
        this.musicList = musicList;
        this.activeTrack = activeTrack;
        this.filePath = filePath;
    }

    @Override
    public final Object b(Object obj)
    {
        w.d_2 scope = (w.d_2) obj;
        // Throws if the scope passed in is null, before any entry is added.
        Intrinsics.checkNotNullParameter(scope, "$this$WatchList");
        HomeViewModel homeViewModel = this.viewModel;

        long position = this.playbackPosition;
        FocusClock focusClock = this.playerState;
        G.X_2 networkState = this.networkState;
        Context context = this.context;
        G.X_2 musicList = this.musicList;

        // A Java string switch compares with equals. A tab matching no case adds nothing here, so
        // only the trailing entries below appear; a null tab throws NullPointerException.
        switch (homeViewModel.getTab())
        {
            case "home":
                w.d_2.a(scope, ComposableLambdas.brandFooterLambda);
                w.d_2.a(scope, ComposableLambdas.wifiSettings);
                // The player-state level must be at least 2 for the temperature entry, so a level
                // of 1 or lower omits it.
                if (MusicScreensKt.getPlayerState(networkState).level >= 2)
                    w.d_2.a(scope, ComposableLambdas.deviceTemperatureLambda);
                if (!MusicScreensKt.getPlayerState(networkState).isAvailable())
                    w.d_2.a(scope, ComposableLambdas.sleepTimer);
                // Only exactly zero adds these two entries. A negative position skips both these
                // and every position > 0 entry.
                if (position == 0)
                {
                    w.d_2.a(scope, O.j_2.b(311109828, new MenuItemContent(10, homeViewModel)));
                    w.d_2.a(scope, O.j_2.b(118333165, new MenuItemContent(19, homeViewModel)));
                }
                // Exactly one of the two entries is added. With a clock it is MenuItemContent 29;
                // without one it is the ListItemRenderer that also carries the context and
                // navigator.
                if (focusClock != null)
                    w.d_2.a(scope, O.j_2.b(969492707, new MenuItemContent(29, homeViewModel)));
                else
                    w.d_2.a(scope, O.j_2.b(141571834, new ListItemRenderer(homeViewModel, context, navigator, 1)));
                // Added on home for every position value, with the position passed through for the
                // item to use.
                w.d_2.a(scope, O.j_2.b(-982495233, new SyncStatusItem(3, position, homeViewModel)));
                // Both conditions must hold. For example, position 5 with no clock adds the entry,
                // while position 5 with a clock or position 0 does not.
                if (position > 0 && focusClock == null)
                    w.d_2.a(scope, O.j_2.b(1627875586, new MusicItemRenderer(20, homeViewModel)));
                // Added only while ready holds false and the view model is not busy. The cast
                // assumes ready's value is a non-null Boolean.
                if (!(boolean) homeViewModel.ready.getValue() && !homeViewModel.getBusy())
                    w.d_2.a(scope, O.j_2.b(-2008708831, new MusicItemRenderer(27, homeViewModel)));
                G.d0_2 progressState = homeViewModel.progress;
                // Field c of the progress holder's current value is compared with
                // SystemClock.elapsedRealtime(), the milliseconds since boot. The entry shows only
                // while c lies later than that moment, and the test is repeated only when b runs
                // again.
                if (((G.H0_2) Q.n_2.t(progressState.j, progressState)).c > SystemClock.elapsedRealtime())
                    w.d_2.a(scope, O.j_2.b(-1350325952, new NavigationItem(1, homeViewModel)));
                // An empty current-task title omits this entry.
                if (homeViewModel.getCurrentTask().title.length() > 0)
                    w.d_2.a(scope, O.j_2.b(-691943073, new NavigationItem(2, homeViewModel)));
                // These four entries close the home tab on every pass, whatever the conditions
                // above chose.
                w.d_2.a(scope, O.j_2.b(-324112354, new MenuItemContent(1, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(334270525, new MenuItemContent(2, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(992653404, new MenuItemContent(3, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(1651036283, new MenuItemContent(4, homeViewModel)));
                break;
            case "controls":
                // Always the first controls entry, and it receives the clock even when that clock
                // is null.
                w.d_2.a(scope, O.j_2.b(1527151726, new ItemRenderer(1, focusClock)));
                // With no clock the phase reads as null, so it matches none of review, focus or
                // paused. Each phase is compared separately, and at most one of the three entries
                // can appear.
                if (Intrinsics.areEqual(focusClock != null ? focusClock.phase : null, "review"))
                    w.d_2.a(scope, ComposableLambdas.reviewHint);
                if (Intrinsics.areEqual(focusClock != null ? focusClock.phase : null, "focus"))
                    w.d_2.a(scope, O.j_2.b(331193692, new MenuItemContent(5, homeViewModel)));
                if (Intrinsics.areEqual(focusClock != null ? focusClock.phase : null, "paused"))
                    w.d_2.a(scope, O.j_2.b(1676947899, new MenuItemContent(6, homeViewModel)));
                // The three fixed controls entries follow the phase-dependent ones.
                w.d_2.a(scope, O.j_2.b(-1577721385, new MenuItemContent(7, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-231967178, new MenuItemContent(8, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(1113787029, new MenuItemContent(9, homeViewModel)));
                break;
            case "lists":
                w.d_2.a(scope, ComposableLambdas.listsHeader);
                G.f0_2 listState = homeViewModel.listItems;
                // One ChoiceItemContent per list element, in list order. The cast is unchecked, so
                // a non-ListChoice element would fail only when it is read in the loop.
                for(ListChoice listChoice : (List<ListChoice>)listState.getValue())
                    w.d_2.a(scope, O.j_2.b(-1714443210, new ChoiceItemContent(1, homeViewModel, listChoice)));
                if ((boolean) homeViewModel.pickerVisible.getValue())
                    w.d_2.a(scope, O.j_2.b(-106289097, new MenuItemContent(18, homeViewModel)));
                // The empty-list hint is held back while getBusy() is true, so an empty list shows
                // it only when the view model is not busy.
                if (((List) listState.getValue()).isEmpty() && !homeViewModel.getBusy())
                    w.d_2.a(scope, ComposableLambdas.noPlanYetLambda);
                w.d_2.a(scope, O.j_2.b(-209799973, new MenuItemContent(20, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(1135954234, new MenuItemContent(21, homeViewModel)));
                break;
            case "tasks":
                w.d_2.a(scope, O.j_2.b(1089569843, new MenuItemContent(22, homeViewModel)));
                G.f0_2 taskState = homeViewModel.taskItems;
                // Follows the same pattern as lists: one entry per task, then an optional noise
                // entry, an empty hint held back while busy, and two fixed entries.
                for(TaskChoice taskChoice : (List<TaskChoice>)taskState.getValue())
                    w.d_2.a(scope, O.j_2.b(-513297168, new ChoiceItemContent(2, homeViewModel, taskChoice)));
                if ((boolean) homeViewModel.noiseEnabled.getValue())
                    w.d_2.a(scope, O.j_2.b(-1911792392, new MenuItemContent(23, homeViewModel)));
                if (((List) taskState.getValue()).isEmpty() && !homeViewModel.getBusy())
                    w.d_2.a(scope, ComposableLambdas.noTasksYet);
                w.d_2.a(scope, O.j_2.b(-2015303268, new MenuItemContent(24, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-669549061, new MenuItemContent(25, homeViewModel)));
                break;
            case "task-detail":
                w.d_2.a(scope, ComposableLambdas.soundPicker);
                w.d_2.a(scope, O.j_2.b(474160733, new MenuItemContent(26, homeViewModel)));
                break;
            case "music":
                w.d_2.a(scope, ComposableLambdas.audioFocusRow);
                w.d_2.a(scope, O.j_2.b(1578043368, new MusicItemRenderer(11, homeViewModel)));
                if (position > 0)
                    w.d_2.a(scope, O.j_2.b(491913228, new MusicItemRenderer(12, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(346750825, new MusicItemRenderer(13, homeViewModel)));
                int defaultMode = MusicScreensKt.defaultMode;
                // Saved-music entries appear only when the captured musicList holds at least one
                // element.
                if (!((List)musicList.getValue()).isEmpty())
                {
                    w.d_2.a(scope, ComposableLambdas.savedMusicLambda);
                    w.d_2.a(scope, O.j_2.b(-13424070, new MusicItemRenderer(14, homeViewModel)));
                }
                G.f0_2 autoPlayState = homeViewModel.autoPlay;
                if ((boolean) autoPlayState.getValue())
                    w.d_2.a(scope, ComposableLambdas.reminderRow);
                if (!MusicScreensKt.getPlayerState(networkState).isAvailable())
                    w.d_2.a(scope, ComposableLambdas.batteryRow);
                // The plan header needs both conditions: autoPlay is off and musicTracks is empty.
                if (!(boolean) autoPlayState.getValue() && ((List)homeViewModel.musicTracks.getValue()).isEmpty())
                    w.d_2.a(scope, ComposableLambdas.planHeader);
                // index counts tracks from 0 and is passed to each SoundStatusItem. The negative
                // branch is reached only after the int counter wraps past Integer.MAX_VALUE, where
                // throwIndexOverflow throws, so the throw null after it is never reached.
                int index = 0;
                for(Sound sound : (List<Sound>)homeViewModel.musicTracks.getValue())
                {
                    int next = index + 1;
                    if (index >= 0)
                    {
                        w.d_2.a(scope, O.j_2.b(1531233063, new SoundStatusItem(sound, homeViewModel, index, this.activeTrack)));
                        // A download label follows a track only when it is downloadable, the
                        // position is positive, the player state is available, and the url does
                        // not start with file:. The ignoreCase argument is false, so the test is
                        // case-sensitive. For example, a downloadable track at file:/x gets no
                        // label.
                        if (sound.downloadable && (position > 0L) && MusicScreensKt.getPlayerState(networkState).isAvailable() && !StringsKt.startsWith(sound.url, "file:", false))
                            w.d_2.a(scope, O.j_2.b(1955081132, new DownloadLabelItem(0, sound, homeViewModel)));
                        index = next;
                    }
                    else
                    {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Three fixed entries close the music tab after all track rows.
                w.d_2.a(scope, O.j_2.b(-884541718, new MusicItemRenderer(15, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-2115834261, new MusicItemRenderer(16, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(947840492, new MusicItemRenderer(17, homeViewModel)));
                break;
            case "noise":
                w.d_2.a(scope, ComposableLambdas.whiteNoiseLambda);
                w.d_2.a(scope, O.j_2.b(-1349002516, new MusicItemRenderer(25, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(1714672237, new MusicItemRenderer(26, homeViewModel)));
                if (!MusicScreensKt.getPlayerState(networkState).isAvailable())
                    w.d_2.a(scope, ComposableLambdas.whiteNoiseNoteLambda);
                // This reuses the index variable declared in the music case, because both cases
                // share the switch block's scope. It must be reset to 0 here, since the music
                // case's assignment does not run on this path.
                index = 0;
                // The player state is read again here. When it is not available, CollectionsKt.emptyList() is
                // iterated instead of the default tracks, the same condition that adds the note
                // above.
                for (Object item : MusicScreensKt.getPlayerState(networkState).isAvailable() ? homeViewModel.getDefaultTracks() : CollectionsKt.emptyList())
                {
                    int nextIndex = index + 1;
                    if (index >= 0)
                    {
                        Sound sound = (Sound) item;
                        w.d_2.a(scope, O.j_2.b(-1395812821, new StatusTextItem(index, sound, homeViewModel)));
                        // Only downloadability and a positive position are checked here, with no
                        // file: url test. Availability is already implied, because the loop
                        // otherwise runs over an empty list.
                        if (sound.downloadable && position > 0L)
                            w.d_2.a(scope, O.j_2.b(-971964752, new DownloadLabelItem(1, sound, homeViewModel)));
                        index = nextIndex;
                    }
                    else
                    {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                w.d_2.a(scope, O.j_2.b(483379694, new MusicItemRenderer(28, homeViewModel)));
                w.d_2.a(scope, ComposableLambdas.dayRow);
                break;
            case "result":
                w.d_2.a(scope, ComposableLambdas.accountSection);
                // Unlike home and settings, this SyncStatusItem takes the captured progress holder
                // rather than the view model.
                w.d_2.a(scope, O.j_2.b(-893760679, new SyncStatusItem(4, position, this.progress)));
                FocusClock activePlan = (FocusClock) homeViewModel.activePlan.getValue();
                // activePlan may be null, and a null plan omits the entry just as fullRound false
                // does.
                if (activePlan != null && activePlan.fullRound)
                    w.d_2.a(scope, O.j_2.b(-790249803, new MenuItemContent(13, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(451993528, new MenuItemContent(14, homeViewModel)));
                // The third result entry appears only for a positive position.
                if (position > 0)
                    w.d_2.a(scope, O.j_2.b(1015154398, new MenuItemContent(15, homeViewModel)));
                break;
            case "qr-login":
                w.d_2.a(scope, ComposableLambdas.pairingStatus);
                // With no grant in cooldown, the tab shows only the pairing status and the three
                // renderers below, and no QR or code entries.
                AuthGrant grant = (AuthGrant) homeViewModel.cooldown.getValue();
                if (grant != null)
                {
                    // Both QrLoginItem variants share the same grant, so the QR code and the text
                    // code always come from one value.
                    w.d_2.a(scope, O.j_2.b(1261632315, new QrLoginItem(grant, 0)));
                    w.d_2.a(scope, O.j_2.b(1068855652, new QrLoginItem(grant, 1)));
                    w.d_2.a(scope, ComposableLambdas.exitButton);
                }
                w.d_2.a(scope, O.j_2.b(1158121439, new MusicItemRenderer(0, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-1791091650, new MusicItemRenderer(1, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-445337443, new MusicItemRenderer(2, homeViewModel)));
                break;
            case "download-catalog":
                w.d_2.a(scope, ComposableLambdas.downloadableAudioLambda);
                w.d_2.a(scope, ComposableLambdas.volumeSlider);
                // The footer hint and the per-track loop use separate getEnabledTracks() calls, so
                // each call's result decides its own part.
                if (homeViewModel.getEnabledTracks().isEmpty())
                    w.d_2.a(scope, ComposableLambdas.footerHint);
                // For each enabled track the downloads list is scanned from the start. With n
                // tracks and m downloads this costs up to n times m id comparisons, and duplicate
                // sound ids resolve to the first matching row.
                for(Sound sound: (List<Sound>) homeViewModel.getEnabledTracks())
                {
                    G.f0_2 catalogState = homeViewModel.downloadItems;
                    Iterator iterator = ((List)catalogState.getValue()).iterator();
                    Object found;
                    // First download whose sound matches this catalog entry
                    for (;;)
                    {
                        if (!iterator.hasNext())
                        {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if (Intrinsics.areEqual(((DownloadRow)found).sound.id, sound.id))
                            break;
                    }
                    // row is null when no download matches, and ListItemRenderer still receives
                    // that null. The action button needs a row whose status is not downloaded.
                    DownloadRow row = (DownloadRow) found;
                    w.d_2.a(scope, O.j_2.b(1952360490, new ListItemRenderer(row, sound, homeViewModel)));
                    if (row != null && !Intrinsics.areEqual(row.status, "downloaded"))
                        w.d_2.a(scope, O.j_2.b(1770479813, new ActionButtonItem(row, 0)));
                }
                w.d_2.a(scope, O.j_2.b(-1458752470, new MusicItemRenderer(18, homeViewModel)));
                break;
            case "downloads":
                w.d_2.a(scope, O.j_2.b(-271177293, new MusicItemRenderer(19, homeViewModel)));
                w.d_2.a(scope, ComposableLambdas.pinnedRow);
                G.f0_2 downloadState = homeViewModel.downloadItems;
                // The backup row appears only when there are no download rows at all.
                if (((List) downloadState.getValue()).isEmpty())
                    w.d_2.a(scope, ComposableLambdas.backupRow);
                for(DownloadRow downloadRow : (List<DownloadRow>) downloadState.getValue())
                {
                    // Every row gets ActionButtonItem variants 1 and 2 first, whatever its status.
                    w.d_2.a(scope, O.j_2.b(-47193842, new ActionButtonItem(downloadRow, 1)));
                    w.d_2.a(scope, O.j_2.b(1004309317, new ActionButtonItem(downloadRow, 2)));
                    // Status picks one of three entries: downloaded, queued or downloading, or
                    // anything else. A null status matches neither test and falls to the last
                    // branch.
                    if (Intrinsics.areEqual(downloadRow.status, "downloaded"))
                        w.d_2.a(scope, O.j_2.b(-162236055, new ListItemRenderer(homeViewModel, downloadRow, context, 3)));
                    else if (CollectionsKt.listOf(new String[]{"queued", "downloading"}).contains(downloadRow.status))
                        w.d_2.a(scope, O.j_2.b(709476370, new DownloadControlItem(homeViewModel, downloadRow, 0)));
                    else
                        w.d_2.a(scope, O.j_2.b(-341922894, new DownloadControlItem(homeViewModel, downloadRow, 1)));
                    // DownloadControlItem variant 2 ends every row, whichever branch ran above.
                    w.d_2.a(scope, O.j_2.b(919499846, new DownloadControlItem(homeViewModel, downloadRow, 2)));
                }
                G.X_2 filePath = this.filePath;
                // The file-path entry appears only when getTextValue returns a non-empty string
                // for the captured holder.
                if (MusicScreensKt.getTextValue(filePath).length() > 0)
                    w.d_2.a(scope, O.j_2.b(1308829317, new ControlRenderer(filePath, 3)));
                // Gated on the captured musicList like the music tab, not on the download rows.
                if (!((List)musicList.getValue()).isEmpty())
                    w.d_2.a(scope, O.j_2.b(77536774, new MusicItemRenderer(21, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(1030711531, new MusicItemRenderer(22, homeViewModel)));
                break;
            case "logout":
                w.d_2.a(scope, ComposableLambdas.logoutLambda);
                w.d_2.a(scope, ComposableLambdas.tipBanner);
                w.d_2.a(scope, O.j_2.b(-2142713176, new MusicItemRenderer(9, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(920961577, new MusicItemRenderer(10, homeViewModel)));
                break;
            case "login":
                w.d_2.a(scope, ComposableLambdas.connectAccountLambda);
                w.d_2.a(scope, O.j_2.b(-1331342562, new MenuItemContent(27, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(14411645, new MenuItemContent(28, homeViewModel)));
                break;
            case "settings":
                w.d_2.a(scope, ComposableLambdas.notificationPermissionLambda);
                w.d_2.a(scope, O.j_2.b(894082662, new SyncStatusItem(0, position, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-337209881, new SyncStatusItem(1, position, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-1568502424, new MusicItemRenderer(3, homeViewModel)));
                w.d_2.a(scope, ComposableLambdas.notificationToggle);
                // The SyncStatusItem built from the view model and the position, with no variant
                // number, is added only for a positive position.
                if (position > 0)
                    w.d_2.a(scope, O.j_2.b(-192047478, new SyncStatusItem(homeViewModel, position)));
                w.d_2.a(scope, O.j_2.b(263879786, new MusicItemRenderer(4, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-967412757, new ItemRenderer(2, context)));
                w.d_2.a(scope, ComposableLambdas.themeToggle);
                w.d_2.a(scope, O.j_2.b(864969453, new ChoiceItemContent(3, homeViewModel, context)));
                w.d_2.a(scope, ComposableLambdas.darkModeRow);
                w.d_2.a(scope, O.j_2.b(-856350040, new MusicItemRenderer(5, homeViewModel)));
                // Positive positions add one more renderer between variants 5 and 7.
                if (position > 0)
                    w.d_2.a(scope, O.j_2.b(-59092095, new MusicItemRenderer(6, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-2087642583, new MusicItemRenderer(7, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(976032170, new MusicItemRenderer(8, homeViewModel)));
                w.d_2.a(scope, ComposableLambdas.sessionInfo);
                break;
            case "restore-music":
                w.d_2.a(scope, ComposableLambdas.helpBanner);
                // The musicList holder itself goes to ControlRenderer variant 4, not its list
                // value.
                w.d_2.a(scope, O.j_2.b(456500779, new ControlRenderer(musicList, 4)));
                w.d_2.a(scope, O.j_2.b(-774791764, new MusicItemRenderer(23, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-2006084307, new MusicItemRenderer(24, homeViewModel)));
                break;
            case "rest-controls":
                w.d_2.a(scope, ComposableLambdas.breakControlLambda);
                w.d_2.a(scope, O.j_2.b(1595703322, new MenuItemContent(16, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-1353509767, new MenuItemContent(17, homeViewModel)));
                break;
            case "duration":
                w.d_2.a(scope, ComposableLambdas.focusDurationLambda);
                // Current length plus the 25 and 50 minute presets, without duplicates
                List list = CollectionsKt.listOf(new Integer[]{homeViewModel.focusSeconds.g(), 1500, 3000});
                // LinkedHashSet keeps first-seen order, so the current length leads. A value of
                // 1500 gives the entries 1500 and 3000, while 600 gives 600, 1500 and 3000.
                for (Object elem : CollectionsKt.toList(new LinkedHashSet(list)))
                    w.d_2.a(scope, O.j_2.b(-1618698874, new MinutesItemContent(((Number) elem).intValue(), homeViewModel)));
                w.d_2.a(scope, ComposableLambdas.durationFooter);
                break;
            case "end":
                w.d_2.a(scope, ComposableLambdas.appearanceTheme);
                w.d_2.a(scope, ComposableLambdas.completedDurationLambda);
                w.d_2.a(scope, O.j_2.b(-2037470473, new MenuItemContent(11, homeViewModel)));
                w.d_2.a(scope, O.j_2.b(-691716266, new MenuItemContent(12, homeViewModel)));
                break;
        }

        // These checks run after the switch for every tab, so the busy indicator and the status
        // text can appear on any screen.
        if (homeViewModel.getBusy())
            w.d_2.a(scope, ComposableLambdas.busyIndicator);
        if (homeViewModel.getStatusText().length() > 0)
            w.d_2.a(scope, O.j_2.b(-296267107, new MusicItemRenderer(29, homeViewModel)));
        // Every tab except home ends with NavigationItem 0, including tab strings the switch does
        // not handle.
        if (!Intrinsics.areEqual(homeViewModel.getTab(), "home"))
            w.d_2.a(scope, O.j_2.b(-1264228036, new NavigationItem(0, homeViewModel)));
        return Unit.INSTANCE;
    }
}
