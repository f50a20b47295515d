package auth

/** The device-login grant under the name the traversal code uses (one class, two names). */
typealias AuthCodeHolder = app.focus.AuthGrant
