package app.init

/**
 * The Firebase app listener that FirebaseBootstrap.init and RemoteConfigManager.buildDefaults
 * accept; the app passes none (GalvavikApplication calls FirebaseBootstrap.init(this)).
 */
interface ChatLog
