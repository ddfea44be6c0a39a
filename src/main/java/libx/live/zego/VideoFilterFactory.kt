package libx.live.zego

import com.zego.zegoavkit2.videofilter.ZegoVideoFilterFactory

/**
 * The factory the live SDK asks for the capture filter. The SDK stand-in captures no frames, so
 * the filter has nothing to pass on.
 */
fun newVideoFilterFactory(): ZegoVideoFilterFactory = object : ZegoVideoFilterFactory() {}
