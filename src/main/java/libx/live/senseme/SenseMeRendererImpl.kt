/*
 * Connects a beauty-effect processor to one SenseMe effect handle and one human-action detection
 * handle, and keeps the requested effect settings between calls. release() creates the effect
 * instance, seeds beauty parameters from the bridge and, once per teardown cycle, starts a
 * background job that loads the face model and its sub-models and then replays stored settings on
 * the main dispatcher. init() tears this down again. Some setters call the native side at once and
 * refuse work until the model has loaded. The filter path, the beauty asset and partial makeup are
 * only queued behind dirty flags. processFrame applies that queue on the render thread, runs
 * detection when the model is loaded, renders into a cached output texture and returns that
 * texture's id.
 */
package libx.live.senseme

import android.content.Context
import android.opengl.GLES20
import app.beauty.BeautyEffectProcessor
import live.core.LiveHub
import app.live.senseme.SenseMeManager
import gl.TextureHelper
import com.softsugar.stmobile.STMobileEffectNative
import com.softsugar.stmobile.STMobileHumanActionNative
import com.softsugar.stmobile.model.STEffectRenderInParam
import com.softsugar.stmobile.model.STEffectRenderOutParam
import com.softsugar.stmobile.model.STEffectTexture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SenseMeRendererImpl : BeautyEffectProcessor {
    
    /**
     * Set in release() just before createInstance and cleared in init() before destroyInstance.
     * While it is false, processFrame returns the input texture unchanged.
     */
    @Volatile
    private var effectCreated: Boolean = false
    
    /**
     * Becomes true only after the base model and every sub-model load call have run in the
     * background job. Most setters return early while it is false, and processFrame skips
     * detection.
     */
    @Volatile
    private var humanActionLoaded: Boolean = false
    
    private val effectNative: STMobileEffectNative = STMobileEffectNative()
    private val humanActionNative: STMobileHumanActionNative = STMobileHumanActionNative()
    
    /**
     * Added in list order after the base face model. Each addSubModel result is only logged, so a
     * failing model does not stop the rest from loading.
     */
    private val modelPaths: ArrayList<String> = arrayListOf(
        "models/M_SenseME_Face_Extra_Advanced_Template_p_2.2.1.model",
        "models/M_SenseME_FaceOcclusion_p_1.0.7.1.model",
        "models/M_SenseME_Hand_p_7.2.0.model",
        "models/M_SenseME_MouthOcclusion_p_1.4.0.model",
        "models/M_SenseME_Segment_Hair_p_4.4.0.model",
        "models/M_SenseME_Segment_Figure_p_4.14.1.1.model"
    )
    
    /**
     * Guards the model-loading job. release() launches it only on a false-to-true swap, and
     * releaseBeautyRes tears down only on a true-to-false swap, so repeated calls of either do no
     * extra work.
     */
    private val initFlag = AtomicBoolean(false)
    
    /**
     * Type codes whose stored scale reset() replays through onParamSelected.
     */
    private val beautyTypes = mutableListOf(
        101, 102, 103,
        201, 202, 203, 204, 205,
        301, 302, 303, 304, 305, 306, 307, 308, 309, 310,
        311, 312, 313, 314, 315, 316, 317, 318, 319, 320,
        321, 322, 323, 324, 325,
        601, 602, 603, 604, 605, 606, 607, 608
    )
    /**
     * Partial makeup type codes that applyStoredParams reads from the bridge one at a time.
     */
    private val makeUpTypes: MutableList<Int> = mutableListOf(401, 402, 403, 404, 405, 406, 407, 408, 409, 410)
    /**
     * Last scaled strength per beauty type, recorded even when the value actually sent to the
     * native side is 0.
     */
    private val beautyStrengths: ConcurrentHashMap<Int, Float> =
        ConcurrentHashMap<Int, Float>()
    private var beautyAssetPath: String? = null
    /**
     * Pending flag for beautyAssetPath. processFrame clears it once the asset or null has been
     * sent, and leaves it set while no context or assets are available.
     */
    private var beautyDirty: Boolean = false
    private var filterPath: String? = null
    private var filterResId: Int? = null
    private var filterStrength = 0f
    @Volatile
    private var filterDirty: Boolean = false
    // 局部美妆的路径、资源 id 与强度
    private val partialMakeUpPaths = ConcurrentHashMap<Int, Pair<String, Float>>()
    private val partialMakeUpResIds = ConcurrentHashMap<Int, Int>()
    private val partialMakeUpStrengths = ConcurrentHashMap<Int, Float>()
    @Volatile
    private var partialMakeUpDirty: Boolean = false
    
    private var styleResId: Int? = null
    /**
     * Native id of the loaded style package, or null when none is loaded. setWhitening and
     * setBeautyStrength reach the native side only while it is set.
     */
    private var styleId: Int? = null
    private var styleFilterStrength = 0f
    private var styleMakeUpStrength = 0f
    /**
     * While the model is not loaded, this holds the requested path so that applyStoredParams can
     * add the sticker later.
     */
    private var stickerPath: String? = null
    private var stickerId: Int? = null
    /**
     * Per gesture type, the loaded package path here and its native effect id in the next map.
     */
    private val handStickerPaths = ConcurrentHashMap<Int, String>()
    private var handStickerIds = ConcurrentHashMap<Int, Int>()
    
    // 需要重新校验商业化授权的标志
    @Volatile
    private var needRecheckLicense = false
    
    /**
     * Size the cached output texture was made for. Zero means no texture exists, and any mismatch
     * with the frame size makes processFrame rebuild it.
     */
    private var textureWidth = 0
    private var textureHeight = 0
    private var textureIds: IntArray? = null
    
    private var initJob: Job? = null
    
    private var context: Context? = null
    
    /**
     * Deletes the cached output texture, if there is one, and zeroes the recorded size so the next
     * frame allocates a new one. It calls GLES, so it belongs on the thread that holds the GL
     * context.
     */
    private fun releaseTexture() {
        textureIds?.let {
            GLES20.glDeleteTextures(1, it, 0)
            textureIds = null
        }
        textureWidth = 0
        textureHeight = 0
    }
    
    private var lastDebugLogTime = 0L
    /**
     * Debug timing logs follow the bridge's isFilterEnabled flag; a missing bridge counts as off.
     */
    private fun isDebugTimingEnabled(): Boolean {
        return LiveHub.beautyBridge?.isFilterEnabled == true
    }
    
    private var lastSampleLogTime = 0L
    /**
     * Sample timing logs follow the bridge's isSmoothEnabled flag.
     */
    private fun isSampleTimingEnabled(): Boolean {
        return LiveHub.beautyBridge?.isSmoothEnabled == true
    }
    
    /* ========================= 美颜 API ========================= */
    
    private fun initBeautyParams() {
        // Maps the bridge's values for types 101, 103 and 605 to native modes, marks the beauty
        // asset dirty, then calls reset() to replay strengths, the filter and stored items.
        SenseMeManager.logDebug("initBeautyParams initFlag:${initFlag.get()}")
        val beaBridge = LiveHub.beautyBridge ?: return
        // Bridge value 3 selects an asset package instead of a mode: it sets beautyAssetPath and
        // yields null, so no mode is set. Values 0 and 1 pass through and anything else maps to 2,
        // so for example 7 gives mode 2.
        val whiteMode: Int? = when (beaBridge.getBeautyValue(101)) {
            0 -> 0; 1 -> 1; 3 -> {
            beautyAssetPath = "whiten/whiten4.zip"; null
        }; else -> 2
        }
        // Values 0 to 3 pass through and any other value becomes 4; for example 9 gives 4.
        val smoothMode: Int = when (beaBridge.getBeautyValue(103)) {
            0 -> 0; 1 -> 1; 2 -> 2; 3 -> 3; else -> 4
        }
        // Set whether or not a path was chosen. A blank path makes processFrame send null for type
        // 101.
        beautyDirty = true
        whiteMode?.let { setBeautyMode(101, it) }
        setBeautyMode(103, smoothMode)

        val fillLight = beaBridge.getBeautyValue(605)
        // Only an exact 1 turns on mode 1 for 605; any other value sends 0.
        setBeautyMode(605, if (fillLight == 1) 1 else 0)

        reset()
    }
    
    private fun applyStoredParams() {
        // Replays makeup, style and stickers from the bridge and the local fields. It needs the
        // loaded model because each setter it calls also returns early without it.
        if (!humanActionLoaded) {
            SenseMeManager.logError("resetBeautyFaceParams isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        val beaBridge = LiveHub.beautyBridge ?: return

        // 分别设置各项局部美妆
        makeUpTypes.forEach { type ->
            val makeUpPath: String? = beaBridge.getMakeUpPath(type)
            val makeUpResId: Int? = beaBridge.getMakeUpValue(type)
            val makeUpAlpha: Float = beaBridge.getMakeUpAlpha(makeUpPath)
            setMakeUpItem(type, makeUpResId, makeUpPath, makeUpAlpha)
        }
        
        // 风格 - 风格美妆、风格滤镜
        beaBridge.stylePath?.let { stylePath ->
            setStyle(
                beaBridge.styleResId,
                stylePath,
                beaBridge.getStyleAlpha(stylePath),
                beaBridge.getStyleIntensity(stylePath)
            )
        }
        
        // 分别设置单个贴纸和手势贴纸
        setSticker(stickerPath)
        // Before this, setSticker receives the stored path. With stickerId null, for example after
        // a request made before loading, that path is added. Each hand sticker pair then goes
        // through setHandSticker, which skips the reload when the same path is already loaded for
        // that type.
        beaBridge.handStickers?.forEach { setHandSticker(it.first, it.second) }
    }
    
    /**
     * Depends only on license validity, not on whether the native handles exist.
     */
    override fun isEnabled(): Boolean = SenseMeManager.isLicenseValid()
    
    override fun getBeautyLevel(): Int {
        // Returns the face count from the native detection result, or 0 when no result object
        // exists or the model has not loaded.
        if (humanActionNative.nativeHumanAction == null) {
            return 0
        }
        return if (humanActionLoaded) humanActionNative.nativeHumanAction.faceCount else 0
    }
    
    /* -------- 生命周期 -------- */
    
    override fun init() {
        // Teardown. It always drops model state through releaseBeautyRes. If the last release()
        // stopped on an invalid license, it only clears that flag and keeps the texture and effect
        // instance. Otherwise it frees the output texture, destroys the effect instance and
        // forgets sticker ids.
        SenseMeManager.logDebug("onSurfaceDestroyed needReCheckBeautyLicense:$needRecheckLicense")
        releaseBeautyRes()
        // 授权未通过时只清除标志，等待重新校验
        if (needRecheckLicense) {
            needRecheckLicense = false
            return
        }
        releaseTexture()
        if (effectCreated) {
            effectCreated = false
            // The flag is cleared first so that processFrame, which checks it before anything
            // else, stops using this instance.
            effectNative.destroyInstance(true)
        }
        // These ids point to packages in the destroyed instance. Dropping them makes a later
        // setSticker or setHandSticker add packages afresh instead of removing stale ids.
        stickerId = null
        handStickerIds.clear()
    }
    
    override fun initEffects(context: Context?, filePath: String) {
        // Stores the context for later asset and native calls. While the license is not valid, it
        // also starts a license check in the manager's scope. A null context does neither.
        SenseMeManager.logDebug("init senseMe: isCheckLicenseSuccess=${SenseMeManager.isLicenseValid()};filePath=${filePath}")
        context?.let {
            this.context = it
            if (!SenseMeManager.isLicenseValid()) {
                SenseMeManager.Scope.launch { SenseMeManager.checkLicense(it, filePath) }
            }
        }
    }
    
    override fun release() {
        // Setup. Without a valid license it only sets needRecheckLicense. Otherwise it creates the
        // effect instance once, reseeds beauty parameters, and starts the model load on the first
        // call after a teardown.
        SenseMeManager.logDebug("onSurfaceCreated isCheckLicenseSuccess:${SenseMeManager.isLicenseValid()}")
        if (!SenseMeManager.isLicenseValid()) {
            needRecheckLicense = true
            return
        }
        if (!effectCreated) {
            effectCreated = true
            SenseMeManager.logDebug(
                "STMobileEffectNative createInstance result:${
                    effectNative.createInstance(
                        context,
                        0
                    )
                }"
            )
            // Param 5 is set to 1 only if the bridge reports isBeautyReady when the instance is
            // created.
            if (LiveHub.beautyBridge?.isBeautyReady == true) {
                effectNative.setParam(5, 1f)
            }
        }
        
        // Runs on every call, even while the model is still loading. The setters it reaches that
        // need the model return early, and applyStoredParams replays them after loading.
        initBeautyParams()
        //初始化
        if (initFlag.compareAndSet(false, true)) {
            // The job holds the humanActionNative lock while loading. releaseBeautyRes takes the
            // same lock to destroy the instance, so destroy cannot interleave with loading.
            initJob = SenseMeManager.Scope.launch {
                synchronized(humanActionNative) {
                    // Cancellation is checked before and after loading. A job cancelled by
                    // releaseBeautyRes, while it waits for the lock or while it loads, never sets
                    // humanActionLoaded.
                    if (!isActive) return@launch
                    SenseMeManager.logDebug("mSTHumanActionNative start createInstance")
                    // A null context passes null assets. The result is only logged.
                    var result = humanActionNative.createInstanceFromAssetFile(
                        "models/M_SenseME_Face_Video_Template_p_4.0.0.model",
                        131072,
                        context?.assets
                    )
                    SenseMeManager.logDebug("mSTHumanActionNative createInstance result:${result}")
                    modelPaths.forEach { path ->
                        result = humanActionNative.addSubModelFromAssetFile(path, context?.assets)
                        SenseMeManager.logDebug("mSTHumanActionNative addSubModel:${path} result:${result}")
                    }
                    if (!isActive) return@launch
                    humanActionLoaded = true
                }
                // Stored settings are replayed on the main dispatcher after the lock is released
                // and the loaded flag is set.
                withContext(Dispatchers.Main) {
                    applyStoredParams()
                }
            }
            
        }
        
    }
    
    /**
     * Before the model loads, this only records the path. Afterwards it swaps packages when a new
     * non-empty path arrives or an existing id must be removed. It leaves things as they are when
     * the same path is already loaded with a valid id.
     */
    override fun setSticker(stickerPath: String?) {
        if (!humanActionLoaded) {
            this.stickerPath = stickerPath
            SenseMeManager.logError("setSticker isHumanActionHandleLoaded=$humanActionLoaded;stickerPath=$stickerPath")
            return
        }
        // Examples: path "a" with stored "a" and id 3 fails the second test and changes nothing.
        // Null with id 3 removes 3. "b" with id 3 removes 3 and then adds "b". "a" with id null
        // just adds "a".
        if ((!stickerPath.isNullOrEmpty() || (stickerId != null && stickerId!! >= 0)) &&
            (stickerPath.isNullOrEmpty() || stickerPath != this.stickerPath || stickerId == null || stickerId!! < 0)
        ) {
            if (stickerId != null && stickerId!! >= 0) {
                val result = effectNative.removeEffect(stickerId!!)
                SenseMeManager.logDebug("setSticker removeEffect stickerId:${stickerId} result:${result}")
                // Cleared right after removal so that a null or empty request leaves no sticker
                // recorded.
                this.stickerPath = null
                stickerId = null
            }
            if (!stickerPath.isNullOrEmpty()) {
                val id = effectNative.addPackage(stickerPath)
                this.stickerPath = stickerPath
                // Stored as returned. A negative id counts as no sticker in the checks above, so
                // the next call with a path adds it again.
                stickerId = id
                SenseMeManager.logDebug("setSticker stickerPath:${stickerPath};result:${id}")
            }
        }
    }
    
    /**
     * Follows the same swap rules as setSticker, keyed by gesture type. A request made before the
     * model loads is dropped, not stored.
     */
    fun setHandSticker(type: Int, stickerPath: String?) {
        if (!humanActionLoaded) {
            SenseMeManager.logError("setHandSticker isHumanActionHandleLoaded=$humanActionLoaded;type=$type;stickerPath=$stickerPath")
            return
        }
        val stickerPath1 = handStickerPaths[type]
        val stickerId1 = handStickerIds[type]
        if ((!stickerPath.isNullOrEmpty() || (stickerId1 != null && stickerId1 >= 0)) &&
            (stickerPath.isNullOrEmpty() || stickerPath != stickerPath1 || stickerId1 == null || stickerId1 < 0)
        ) {
            if (stickerId1 != null && stickerId1 >= 0) {
                val result = effectNative.removeEffect(stickerId1)
                SenseMeManager.logDebug("setHandSticker removeEffect stickerId:${stickerId1} result:${result}")
                handStickerPaths.remove(type)
                handStickerIds.remove(type)
            }
            if (!stickerPath.isNullOrEmpty()) {
                val id = effectNative.addPackage(stickerPath)
                handStickerPaths[type] = stickerPath
                handStickerIds[type] = id
                SenseMeManager.logDebug("setHandSticker stickerPath:${stickerPath};result:${id}")
            }
        }
    }
    
    /* ========================= 滤镜 API ========================= */
    
    override fun setFilterStrength(filterStrength: Float, printBeautyLog: Boolean) {
        // Scales the request by the bridge intensity for 501, or by 1 without a bridge, then
        // stores it and sends it at once with no model check. Example: intensity 0.8 and request
        // 0.5 send 0.4.
        val intensity: Float = LiveHub.beautyBridge?.getBeautyIntensity(501)
            ?: 1f
        val realFilterStrength = intensity * filterStrength
        this.filterStrength = realFilterStrength
        val result = effectNative.setBeautyStrength(
            501,
            realFilterStrength
        )
        if (printBeautyLog) SenseMeManager.logDebug("setFilterStrength filterStrength:${filterStrength};realStrength:${realFilterStrength};result:${result}")
    }
    
    /**
     * Records the path and resource id and queues them for processFrame. Strength is sent at once,
     * and only for a non-empty path, so clearing the filter keeps the last strength.
     */
    override fun setFilter(filterResId: Int?, filterPath: String?, filterStrength: Float) {
        this.filterPath = filterPath
        this.filterResId = filterResId
        filterDirty = true
        if (!filterPath.isNullOrEmpty()) setFilterStrength(
            filterStrength
        )
    }
    
    // 风格：替换风格包并设置风格妆与风格滤镜强度
    override fun setStyle(styleResId: Int?, stylePath: String?, makeUpStrength: Float, filterStrength: Float) {
        // A stored style id is removed whenever a new path arrives, so a call with a null path
        // clears the current style. A new package then gets its own id.
        if (!humanActionLoaded) {
            SenseMeManager.logError("setStyle isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        val itemId = styleId
        if ((!stylePath.isNullOrEmpty() || itemId != null)) {
            if (itemId != null && itemId >= 0) {
                val result = effectNative.removeEffect(itemId)
                SenseMeManager.logDebug("setStyle 移除上一个风格妆 id:${itemId};result:${result}")
                styleId = null
                this.styleResId = null
            }
            if (!stylePath.isNullOrEmpty()) {
                val id = effectNative.addPackage(stylePath)
                styleId = id
                this.styleResId = styleResId
                SenseMeManager.logDebug("setStyle stylePath:${stylePath};makeUpStrength:${makeUpStrength};filterStrength:${filterStrength};result:${id}")
                // Groups 0 to 3 of the new package are set to 0. The two calls below then set
                // groups 5 and 6 from the given strengths.
                val styleType1 = 0
                effectNative.setPackageBeautyGroupStrength(id, styleType1, 0f)
                val styleType2 = 1
                effectNative.setPackageBeautyGroupStrength(id, styleType2, 0f)
                val styleType3 = 2
                effectNative.setPackageBeautyGroupStrength(id, styleType3, 0f)
                val styleType4 = 3
                effectNative.setPackageBeautyGroupStrength(id, styleType4, 0f)
                //风格妆、风格滤镜
                setWhitening(makeUpStrength)
                setBeautyStrength(filterStrength)
            }
        }
    }
    
    /* ========================= 美妆 API ========================= */
    
    // 局部美妆路径，实际设置在渲染线程中进行
    override fun setMakeUpItem(makeUpType: Int, makeUpResId: Int?, makeUpPath: String?, makeUpStrength: Float) {
        if (!humanActionLoaded) {
            SenseMeManager.logError("setPartialMakeUpPath isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        // A null path is stored as an empty one so the entry is still queued and sent to setBeauty
        // on the next frame. The resource id falls back to the type code.
        partialMakeUpPaths[makeUpType] = makeUpPath.orEmpty() to makeUpStrength
        if (makeUpPath.isNullOrEmpty()) {
            partialMakeUpResIds.remove(makeUpType)
        } else {
            partialMakeUpResIds[makeUpType] = makeUpResId ?: makeUpType
        }
        partialMakeUpDirty = true
    }
    
    // 风格美妆
    override fun setWhitening(strength: Float) {
        // Records the style makeup strength and sends it to group 5 of the loaded style package.
        // With no style loaded, the value is kept only locally.
        if (!humanActionLoaded) {
            SenseMeManager.logError("setStyleMakeUpStrength isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        styleMakeUpStrength = strength // 风格妆强度
        val id = styleId
        if (id != null) {
            val result = effectNative.setPackageBeautyGroupStrength(
                id, 5, styleMakeUpStrength
            )
            SenseMeManager.logDebug("setStyleMakeUpStrength strength:${strength};result:${result}")
        }
    }
    
    // 风格滤镜
    override fun setBeautyStrength(strength: Float) {
        // Records the style filter strength and sends it to group 6 of the loaded style package,
        // if there is one.
        if (!humanActionLoaded) {
            SenseMeManager.logError("setStyleFilterStrength isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        styleFilterStrength = strength // 风格滤镜强度
        val id = styleId
        if (id != null) {
            val result: Int = effectNative.setPackageBeautyGroupStrength(
                id, 6, styleFilterStrength
            )
            SenseMeManager.logDebug("setStyleFilterStrength strength:${strength};result:${result}")
        }
    }
    
    // 局部美妆强度
    override fun setMakeUpStrength(makeUpType: Int, makeUpStrength: Float) {
        // Records and sends a partial makeup strength at once, unscaled. processFrame also calls
        // this after sending each queued non-empty path.
        if (!humanActionLoaded) {
            SenseMeManager.logError("setPartialMakeUpStrength isHumanActionHandleLoaded=$humanActionLoaded")
            return
        }
        partialMakeUpStrengths[makeUpType] = makeUpStrength
        val result: Int = effectNative.setBeautyStrength(makeUpType, makeUpStrength)
        SenseMeManager.logDebug("setPartialMakeUpStrength makeUpType:${makeUpType};makeUpStrength:${makeUpStrength};result:${result}")
    }
    
    /* ========================= 美颜参数调整 API ========================= */
    
    // beautyType 表示具体哪一种美颜，value(-1~1) 为强度，实际强度再乘以配置的系数
    override fun onParamSelected(beautyType: Int, value: Float, printBeautyLog: Boolean) {
        // Rejects values outside -1..1. It scales the value by the bridge intensity and stores it,
        // but sends it only while isStyleEnabled is true and sends 0 otherwise. Example: intensity
        // 1.5 and value 0.4 store 0.6.
        if (value < -1f || value > 1f) {
            SenseMeManager.logError("onParamSelected value=${value},范围不合法")
            return
        }
        val intensity: Float = LiveHub.beautyBridge?.getBeautyIntensity(beautyType)
            ?: 1f
        val realValue = intensity * value
        beautyStrengths[beautyType] = realValue
        val result = effectNative.setBeautyStrength(
            beautyType, when {
                LiveHub.beautyBridge?.isStyleEnabled == true -> {
                    realValue
                }
                else -> 0f
            }
        )
        SenseMeManager.logDebug("onParamSelected isBeautyOn:${LiveHub.beautyBridge?.isStyleEnabled}" + ";beautyType:${beautyType};value:${value};realValue:${realValue};result:${result}")
    }
    
    fun setBeautyMode(beautyType: Int, beautyMode: Int) {
        // Sends the mode straight to the effect instance with no model check; the result is only
        // logged.
        val result = effectNative.setBeautyMode(beautyType, beautyMode)
        SenseMeManager.logDebug("setBeautyMode beautyType:${beautyType},beautyMode:${beautyMode},result:${result}")
    }
    
    override fun reset() {
        // Replays every configured beauty scale, then the bridge filter with its intensity, then
        // stored makeup, style and stickers. Types for which the bridge has no scale are skipped.
        val beaBridge = LiveHub.beautyBridge ?: return
        beautyTypes.forEach { beaBridge.getBeautyScale(it)?.let { it1 -> onParamSelected(it, it1) } }
        beaBridge.filterPath?.let { path -> setFilter(beaBridge.filterResId, path, beaBridge.getFilterIntensity(path)) }
        applyStoredParams()
    }
    
    override fun processFrame(rgbaBuffer: ByteArray, textureId: Int, width: Int, height: Int, timestamp: Long): Int {
        // Without an effect instance, the input texture is passed through untouched.
        if (!effectCreated) return textureId
        
        // The clock is read only when a timing log is on; otherwise startTime stays 0.
        val startTime = if (isDebugTimingEnabled() || isSampleTimingEnabled()) System.currentTimeMillis() else 0L
        
        // 应用美颜资源
        if (beautyDirty) {
            // If the context, resources or assets are missing, the do-while(false) block breaks
            // out with beautyDirty still set, so the next frame tries again.
            val resPath = beautyAssetPath
            if (resPath.isNullOrBlank()) {
                effectNative.setBeauty(101, null)
                beautyDirty = false
            } else {
                svc@
                do {
                    val ctx = context ?: break@svc
                    val resources = ctx.resources ?: break@svc
                    val assets = resources.assets ?: break@svc
                    effectNative.setBeautyFromAssetsFile(101, resPath, assets)
                    beautyDirty = false
                } while (false)
            }
        }
        
        if (filterDirty) {
            // Cleared before sending, so a setFilter call made during this frame marks it again
            // for the next one.
            filterDirty = false
            val result = effectNative.setBeauty(501, filterPath)
            SenseMeManager.logDebug("render->setFilterPath filterPath:${filterPath};result:${result}")
        }
        
        if (partialMakeUpDirty) {
            // setMakeUpStrength runs only for a non-empty path, and it also returns early before
            // the model loads.
            partialMakeUpDirty = false
            val iterator = partialMakeUpPaths.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val fMakeUpPath = entry.value.first
                val result = effectNative.setBeauty(entry.key, fMakeUpPath)
                SenseMeManager.logDebug("render->setPartialMakeUpPath makeUpType:${entry.key};makeUpPath:${entry.value};result:${result}")
                if (!(entry.value.first.isNullOrEmpty())) {
                    setMakeUpStrength(entry.key, entry.value.second)
                }
                iterator.remove()
            }
        }
        
        // The flag is read once so that detection and the render input agree for this frame even
        // if the flag changes meanwhile.
        val loaded = humanActionLoaded
        if (loaded) {
            // When the bridge's isBeautyEnabled is true, the lowest bit is ORed into the detect
            // config taken from the effect instance. Detection then runs on the RGBA buffer at the
            // frame size, and the result is copied.
            val detectConfig = if (LiveHub.beautyBridge?.isBeautyEnabled == true) {
                effectNative.humanActionDetectConfig or 1L
            } else {
                effectNative.humanActionDetectConfig
            }
            // detect
            humanActionNative.nativeHumanActionDetectPtr(
                rgbaBuffer,
                6,
                detectConfig,
                0,
                width, height
            )
            // copy
            humanActionNative.nativeHumanActionPtrCopy()
        }
        
        // The copied detection result goes in by pointer, or 0 when no model is loaded. The input
        // texture is described at the frame size.
        val inParam = STEffectRenderInParam(
            if (loaded) humanActionNative.nativeHumanActionPtrCopy else 0L,
            null,
            0,
            0,
            false, null,
            STEffectTexture(textureId, width, height, 0),
            null
        )
        // 尺寸变化时重建输出纹理
        if (textureWidth != width || textureHeight != height) {
            releaseTexture()
            textureWidth = width
            textureHeight = height
        }
        // Created lazily at the frame size and reused until the size changes. For example,
        // 720x1280 followed by 1080x1920 frees the first texture and allocates a second.
        val ids = textureIds ?: IntArray(1).also {
            textureIds = it
            TextureHelper.createTexture(width, height, it, GLES20.GL_TEXTURE_2D)
        }
        val out = STEffectRenderOutParam(
            STEffectTexture(ids[0], width, height, 0),
            null,
            null
        )
        
        // A nonzero render result is only logged, and the output texture id is still returned.
        val result = effectNative.render(inParam, out, false)
        if (result != 0) SenseMeManager.logInfo("render result:${result}")
        if (isDebugTimingEnabled()) {
            LiveHub.beautyBridge?.let {
                val time = System.currentTimeMillis()
                // Logged at most once per fadeDurationMs from the bridge.
                if (time > lastDebugLogTime + it.fadeDurationMs) {
                    SenseMeManager.logInfo("render -> time consuming debug:${time - startTime}")
                    lastDebugLogTime = time
                }
            }
        }
        
        if (isSampleTimingEnabled()) {
            LiveHub.beautyBridge?.let {
                val time = System.currentTimeMillis()
                // Logged at most once per delayMs from the bridge.
                if (time > lastSampleLogTime + it.delayMs) {
                    SenseMeManager.logDebug("render -> time consuming sample:${time - startTime}")
                    lastSampleLogTime = time
                }
            }
        }
        return out.texture.id
    }
    
    private fun releaseBeautyRes() {
        // Runs only on a true-to-false swap of initFlag. It cancels the loading job, forgets
        // stored filter, makeup, style and sticker state and queued changes, then destroys the
        // human-action instance under the loader's lock.
        SenseMeManager.logDebug("releaseBeautyRes initFlag:${initFlag.get()}")
        if (initFlag.compareAndSet(true, false)) {
            initJob?.cancel()
            initJob = null
            beautyStrengths.clear()
            filterPath = null
            filterResId = null
            partialMakeUpPaths.clear()
            partialMakeUpResIds.clear()
            partialMakeUpStrengths.clear()
            beautyDirty = false
            filterDirty = false
            partialMakeUpDirty = false
            styleResId = null
            styleId = null
            stickerPath = null
            stickerId = null
            handStickerPaths.clear()
            handStickerIds.clear()
            synchronized(humanActionNative) {
                // Cleared before destroyInstance so that setters and processFrame stop using the
                // instance.
                humanActionLoaded = false
                humanActionNative.destroyInstance()
            }
        }
    }
}
