/*
 * Holds shared O.d_2 instances, built once when the class initializes, each from a fixed integer,
 * one of the SettingsRowContent or StudyListItems content objects, and false. Field names do not
 * always match what they wrap; wifiSettings, for example, wraps StudyListItems.todayDate, so read
 * the initializer rather than the name. Three fields are aliases of earlier fields. Two more wrap
 * content already used by another field, each under an integer that differs by one.
 */
package app.focus;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and its fields
 * are read straight from the class.
 */
public abstract class ComposableLambdas {
    /**
     * Every field is public static final, so all readers share the single instance assigned to it
     * in the static block below.
     */
    public static final O.d_2 brandFooterLambda;
    public static final O.d_2 wifiSettings;
    public static final O.d_2 deviceTemperatureLambda;
    public static final O.d_2 sleepTimer;
    public static final O.d_2 loginHeader;
    public static final O.d_2 appearanceTheme;
    public static final O.d_2 completedDurationLambda;
    public static final O.d_2 accountSection;
    public static final O.d_2 breakControlLambda;
    public static final O.d_2 timerSection;
    public static final O.d_2 noPlanYetLambda;
    public static final O.d_2 notificationToggle;
    public static final O.d_2 soundPicker;
    public static final O.d_2 connectAccountLambda;
    public static final O.d_2 pairingStatus;
    public static final O.d_2 exitButton;
    public static final O.d_2 focusDurationLambda;
    public static final O.d_2 themeToggle;
    public static final O.d_2 syncStatus;
    public static final O.d_2 sessionInfo;
    public static final O.d_2 notificationPermissionLambda;
    public static final O.d_2 darkModeRow;
    public static final O.d_2 audioFocusRow;
    public static final O.d_2 logoutLambda;
    public static final O.d_2 tipBanner;
    public static final O.d_2 deviceStatus;
    public static final O.d_2 savedMusicLambda;
    public static final O.d_2 reminderRow;
    public static final O.d_2 batteryRow;
    public static final O.d_2 planHeader;
    public static final O.d_2 downloadableAudioLambda;
    public static final O.d_2 volumeSlider;
    public static final O.d_2 footerHint;
    public static final O.d_2 pinnedRow;
    public static final O.d_2 backupRow;
    public static final O.d_2 helpBanner;
    public static final O.d_2 whiteNoiseLambda;
    public static final O.d_2 whiteNoiseNoteLambda;
    public static final O.d_2 dayRow;
    public static final O.d_2 tagRow;
    public static final O.d_2 labelRow;
    public static final O.d_2 downButtonLambda;
    public static final O.d_2 sortRow;
    public static final O.d_2 volumeUpLambda;
    public static final O.d_2 passwordLoginLambda;
    public static final O.d_2 emailAccountLambda;
    public static final O.d_2 listRow;
    public static final O.d_2 reviewHint;
    public static final O.d_2 listsHeader;
    public static final O.d_2 noTasksYet;
    public static final O.d_2 durationFooter;
    public static final O.d_2 busyIndicator;

    static {
        // The SettingsRowContent entries map by name to that class's selectors; BrandFooter is
        // selector 16, which SettingsRowContent handles in its default branch, so this entry wraps
        // the default-branch title.
        brandFooterLambda = new O.d_2(990282807, SettingsRowContent.BrandFooter, false);
        // Despite its name this wraps StudyListItems.todayDate; several other StudyListItems
        // entries differ from their field names in the same way, such as sleepTimer wrapping
        // offlineMode and exitButton wrapping phoneScanConfirm.
        wifiSettings = new O.d_2(-1640878112, StudyListItems.todayDate, false);
        deviceTemperatureLambda = new O.d_2(2082130492, SettingsRowContent.DeviceTemperature, false);
        sleepTimer = new O.d_2(-347273051, StudyListItems.offlineMode, false);
        loginHeader = new O.d_2(-1474210509, StudyListItems.timerContinuity, false);
        appearanceTheme = new O.d_2(-278351569, StudyListItems.endFocus, false);
        completedDurationLambda = new O.d_2(911742616, SettingsRowContent.CompletedDuration, false);
        accountSection = new O.d_2(-2083854864, StudyListItems.focusDone, false);
        breakControlLambda = new O.d_2(405609137, SettingsRowContent.BreakControl, false);
        timerSection = new O.d_2(-1399894158, StudyListItems.playlist, false);
        noPlanYetLambda = new O.d_2(1699115104, SettingsRowContent.NoPlanYet, false);
        notificationToggle = new O.d_2(-106388191, StudyListItems.pendingTodo, false);
        soundPicker = new O.d_2(-715933452, StudyListItems.currentTask, false);
        connectAccountLambda = new O.d_2(1773530549, SettingsRowContent.ConnectAccount, false);
        pairingStatus = new O.d_2(-31972746, StudyListItems.scanAuthorize, false);
        exitButton = new O.d_2(-1130276093, StudyListItems.phoneScanConfirm, false);
        focusDurationLambda = new O.d_2(166404590, SettingsRowContent.FocusDuration, false);
        themeToggle = new O.d_2(-1595381339, StudyListItems.complexClockWarning, false);
        syncStatus = new O.d_2(-1639098705, StudyListItems.settings, false);
        sessionInfo = new O.d_2(1495172329, StudyListItems.armOnly, false);
        notificationPermissionLambda = new O.d_2(2096261996, SettingsRowContent.NotificationPermission, false);
        darkModeRow = new O.d_2(-366323090, StudyListItems.preciseReminder, false);
        audioFocusRow = new O.d_2(-255260373, StudyListItems.versionInfo, false);
        logoutLambda = new O.d_2(850365296, SettingsRowContent.Logout, false);
        tipBanner = new O.d_2(-911420633, StudyListItems.endSession, false);
        deviceStatus = new O.d_2(-955137999, StudyListItems.music, false);
        savedMusicLambda = new O.d_2(624868611, SettingsRowContent.SavedMusic, false);
        reminderRow = new O.d_2(-606423932, StudyListItems.readingMusic, false);
        batteryRow = new O.d_2(-1837716475, StudyListItems.offlineMusic, false);
        planHeader = new O.d_2(1225958278, StudyListItems.noOfflineMusicHint, false);
        downloadableAudioLambda = new O.d_2(1534326002, SettingsRowContent.DownloadableAudio, false);
        volumeSlider = new O.d_2(-227459927, StudyListItems.offlineOnly, false);
        footerHint = new O.d_2(-1313590067, StudyListItems.noDownloadSource, false);
        pinnedRow = new O.d_2(-2032963222, StudyListItems.deviceLimit, false);
        backupRow = new O.d_2(1175873934, StudyListItems.noOfflineMusic, false);
        helpBanner = new O.d_2(-2076680588, StudyListItems.restoreDownload, false);
        whiteNoiseLambda = new O.d_2(412783413, SettingsRowContent.WhiteNoise, false);
        whiteNoiseNoteLambda = new O.d_2(1859834640, SettingsRowContent.WhiteNoiseNote, false);
        dayRow = new O.d_2(-747912849, StudyListItems.singleSource, false);
        tagRow = new O.d_2(-1690206540, StudyListItems.preparing, false);
        labelRow = new O.d_2(-1792176905, StudyListItems.upButton, false);
        downButtonLambda = new O.d_2(688409023, SettingsRowContent.DownButton, false);
        sortRow = new O.d_2(-963129184, StudyListItems.volumeDown, false);
        volumeUpLambda = new O.d_2(156091721, SettingsRowContent.VolumeUp, false);
        passwordLoginLambda = new O.d_2(1607671801, SettingsRowContent.PasswordLogin, false);
        emailAccountLambda = new O.d_2(1588839920, SettingsRowContent.EmailAccount, false);
        listRow = new O.d_2(-1307173774, StudyListItems.password, false);
        // The controls tab's note on an unconfirmed timer, the lists tab's title, the empty tasks
        // tab, the duration tab's note and the busy line.
        reviewHint = loginHeader;
        // Like reviewHint above and busyIndicator below, this assigns the very same object and not
        // a new one, so an identity comparison treats it and its source field as one. The source
        // fields must be assigned earlier in this block, because reading a blank static final
        // before its assignment does not compile.
        listsHeader = timerSection;
        // This is a separate instance from notificationToggle with the same content,
        // StudyListItems.pendingTodo, but its integer is one lower (-106388192 against
        // -106388191).
        noTasksYet = new O.d_2(-106388192, StudyListItems.pendingTodo, false);
        // Likewise this is a separate instance from completedDurationLambda, wrapping the same
        // CompletedDuration caption with an integer one higher (911742617 against 911742616).
        durationFooter = new O.d_2(911742617, SettingsRowContent.CompletedDuration, false);
        busyIndicator = tagRow;
    }
}
