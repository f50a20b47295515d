package app

/** WatchApp imports the activity tracker under this package. */
typealias ActivityTracker = app.focus.ActivityTracker
