package app.beauty

/**
 *
 *  视频流处理类 Interface, 主要用于视频流的前处理/后处理
 *
 */
interface FrameProcessor {

    /**
     * 在处理视频流帧数据前，调用此方法，以便做初始化工作
     */
    fun init()

    /**
     * 对视频帧数据进行处理
     * @param rgbaBuffer 视频的帧数据
     * @param textureId 视频的纹理id
     * @param width     视频的宽度
     * @param height    视频的高度
     * @param timestamp 视频帧的时间戳
     * @return 返回的是接口处理后的纹理Id
     */
    fun processFrame(rgbaBuffer: ByteArray, textureId: Int, width: Int, height: Int, timestamp: Long): Int

    /**
     * 当视频流处理完毕时 调用此接口做资源的释放工作
     */
    fun release()
}
