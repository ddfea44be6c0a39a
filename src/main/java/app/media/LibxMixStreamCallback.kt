package app.media

/**
 * Set by a caller that mixes streams; the mix results are not handed on (see setMixStreamCallback).
 */
interface LibxMixStreamCallback
