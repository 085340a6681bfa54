/*
 * Holds one adapter class that implements many callback interfaces. The integer kind and the
 * untyped payload, both fixed when the adapter is built, decide what each callback does. Every
 * method casts payload to the type it needs, so a caller must pair kind and payload to match the
 * interface it registers the adapter for. Otherwise a ClassCastException is raised on the first
 * call. A few methods branch on kind (handleMethodCall, onCompleted, reportFailure,
 * reportStartError); the rest ignore it. The option methods all hand this adapter to ConfigSupport
 * as the source.
 */
package plugin.dispatch

import activityresult.ActivityResultListener
import analytics.AnalyticsRunner
import analytics.AnalyticsService
import analytics.LevelTable
import analytics.LogChannel
import analytics.ResponseListener
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodec
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityEvent
import base.BufferPool
import binding.HandlerBox
import bridge.AudioSource
import bridge.ChannelCall
import capture.CaptureResource
import collectors.GuardedCollector
import com.google.android.gms.location.LocationResult
import com.leeson.image_pickers.activitys.SelectPicsActivity
import components.ComponentSupplier
import compress.CompressListener
import config.EmptyOptions
import config.LockBox
import config.OptionDefaults
import config.OptionKey
import config.OptionPriority
import config.OptionSource
import device.DeviceService
import device.LocationState
import enums.EnumSupport
import events.ResultEvent
import factories.StoreFactory
import files.FileDetails
import flow.DataCollector
import flow.DataFlow
import flows.FlowBody
import fragments.Screen
import fragments.ScreenManager
import futures.FutureListener
import grants.GrantTarget
import handlers.CallHandler
import handlers.MessageReceiver
import holders.ValueHolder
import inject.InstanceFactory
import input.CursorHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import kotlin.coroutines.coroutineContext
import lifecycle.ActivityChecks
import loading.ContextLoader
import loading.LoaderCache
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.ResourceLoader
import mapview.MapController
import maps.PositionListener
import matching.OptionVisitor
import media.MediaFiles
import messaging.CallResult
import messaging.RestoreStore
import naming.FileNames
import permissions.PermissionPrompt
import permissions.PermissionSets
import picker.CaptureStarter
import picker.SelectionListener
import recording.ErrorReporter
import results.GrantResultListener
import selection.PositionUpdate
import selection.SelectionConfig
import selector.SelectorFragment
import share.ShareState
import storage.StorageOwner
import store.StoreService
import store.TimeSource
import support.ConfigSupport
import support.DataEncoder
import support.EncodeOptions
import system.SystemUtils
import tasks.FailureListener
import tasks.PendingTask

/**
 * Both fields are public and payload stays mutable. The secondary constructor at the end fills
 * payload for kinds that are built without one.
 */
class CallbackAdapter(@JvmField val kind: Int, @JvmField var payload: Any?) : FutureListener, InstanceFactory, OptionSource, DataEncoder, CompressListener, LoaderFactory, CallHandler, GrantResultListener, ActivityResultListener, FailureListener, ResponseListener, CaptureStarter, SelectionListener, MessageReceiver, PositionListener, DataFlow, PermissionPrompt {
    /**
     * Returns the same empty defaults for every kind, so fallback lookups find no options of their
     * own.
     */
    override val fallback: OptionDefaults
	    get() = EmptyOptions.INSTANCE

    /**
     * This and the other option methods pass this adapter as the source to ConfigSupport and
     * return its answer unchanged.
     */
    override fun supports(p0: OptionKey): Boolean = ConfigSupport.containsOption(this, p0)

    override fun attach(p0: OptionVisitor) { ConfigSupport.findOptions(this, p0) }

    override fun evaluate(p0: OptionKey, p1: Any?): Any? = ConfigSupport.retrieveOptionOr(this, p0, p1)

    /**
     * Dispatches on kind. Kind 9 answers a network check, kind 22 drives the system cursor, and
     * every other kind serves the restore-data protocol backed by a RestoreStore payload.
     */
    override fun handleMethodCall(p0: ChannelCall, p1: CallResult) {
            when (kind) {
                9 -> {
                    // Only "check" is served; any other method name is answered with
                    // notImplemented.
                    if ("check" == p0.method) {
                        // The DeviceService target must be a ConnectivityManager. The capabilities
                        // of the current active network are described and sent back as the success
                        // value.
                        val connectivityManager = (this.payload as DeviceService).target as ConnectivityManager
                        p1.success(DeviceService.describeNetwork(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)))
                    } else {
                        p1.notImplemented()
                    }
                }
                22 -> {
                    val holder = this.payload as ValueHolder
                    // When no cursor handler is held, the call returns without sending any reply.
                    // The same happens for any method other than activateSystemCursor.
                    if (holder.value as CursorHandler? != null) {
                        val method = p0.method as String
                        try {
                            when (method) {
                                "activateSystemCursor" -> {
                                    // Arguments must be a map. A missing "kind" entry passes null
                                    // on to the handler.
                                    val cursorKind = (p0.arguments as HashMap<*, *>)["kind"] as String?
                                    try {
                                        (holder.value as CursorHandler).activateCursor(cursorKind)
                                    } catch (t: Exception) {
                                        p1.error("error", "Error when setting cursors: " + t.message, null)
                                        // The early return ensures that a failed activation sends
                                        // only the error reply, never the success(true) that
                                        // follows.
                                        return
                                    }
                                    p1.success(true)
                                }
                            }
                        } catch (t: Exception) {
                            // Catches failures outside the activation itself, such as a non-String
                            // method name or arguments that are not a HashMap.
                            p1.error("error", "Unhandled error: " + t.message, null)
                        }
                    }
                }
                else -> {
                    val method = p0.method as String
                    val restoreStore = this.payload as RestoreStore
                    when (method) {
                        "get" -> {
                            // Records that the framework asked, even when the answer has to wait.
                            restoreStore.frameworkRequestedData = true
                            // Replies at once when the engine already supplied data or waiting is
                            // disabled. Otherwise the result is parked in pendingRequest, so
                            // exactly one reply is still owed for this call.
                            if (restoreStore.engineProvidedData || !restoreStore.waitForData) {
                                p1.success(RestoreStore.pack(restoreStore.data))
                            } else {
                                restoreStore.pendingRequest = p1
                            }
                        }
                        "put" -> {
                            // Replaces the stored bytes, which may be null, and acknowledges with
                            // a null success.
                            restoreStore.data = p0.arguments as ByteArray?
                            p1.success(null)
                        }
                        else -> p1.notImplemented()
                    }
                }
            }
    }

    override fun keySet(): Set<*> = ConfigSupport.listOptions(this)

    /**
     * Every path sends exactly one null reply: the early return when no handler is held, or the
     * reply after the switch. Unknown action types are ignored but still answered.
     */
    override fun handleSemanticsAction(p0: Any, p1: ChannelCall) {
            val handlerBox = this.payload as HandlerBox

            if (handlerBox.handler as io.flutter.view.a_2? == null) {
                p1.reply(null)
                return
            }

            val accessibilityAction = p0 as HashMap<*, *>
            // "type" must be a String; a missing or differently typed value throws before any
            // reply is sent.
            val actionType = accessibilityAction["type"] as String
            // Data may be absent. The tooltip and announce branches assert it is present, while
            // the node actions read only "nodeId".
            val actionData = accessibilityAction["data"] as HashMap<*, *>?

            when (actionType) {
                "tooltip" -> {
                    // A null message skips the tooltip entirely. When it is present, an event is
                    // built, its text is set to the message, and the event is handed back on.
                    val message = actionData!!["message"] as String?
                    if (message != null) {
                        val handler = handlerBox.handler as io.flutter.view.a_2
                        // From API 28 on nothing is sent here
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            val bridge = handler.a as io.flutter.view.j_2
                            val event: AccessibilityEvent = bridge.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                            event.text.add(message)
                            bridge.h(event)
                        }
                    }
                }
                "announce" -> {
                    // Announces the message only when it is non-null; otherwise nothing happens.
                    val message = actionData!!["message"] as String?
                    if (message != null) {
                        ((handlerBox.handler as io.flutter.view.a_2).a as io.flutter.view.j_2).a.announceForAccessibility(message)
                    }
                }
                "tap" -> {
                    // Tap, long press and focus differ only in the event type passed with the node
                    // id. A missing id sends nothing.
                    val nodeId = accessibilityAction["nodeId"] as Int?
                    nodeId?.let { ((handlerBox.handler as io.flutter.view.a_2).a as io.flutter.view.j_2).g(it, AccessibilityEvent.TYPE_VIEW_CLICKED) }
                }
                "longPress" -> {
                    val nodeId = accessibilityAction["nodeId"] as Int?
                    nodeId?.let { ((handlerBox.handler as io.flutter.view.a_2).a as io.flutter.view.j_2).g(it, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) }
                }
                "focus" -> {
                    val nodeId = accessibilityAction["nodeId"] as Int?
                    nodeId?.let { ((handlerBox.handler as io.flutter.view.a_2).a as io.flutter.view.j_2).g(it, AccessibilityEvent.TYPE_VIEW_FOCUSED) }
                }
            }

            p1.reply(null)

    }

    override fun setValue(p0: OptionKey, p1: OptionPriority): Any? = ConfigSupport.retrieveOptionAt(this, p0, p1)

    override fun getValue(p0: OptionKey): OptionPriority = ConfigSupport.optionPriority(this, p0)

    /**
     * Grant results must arrive as an IntArray; any other type fails the cast.
     */
    override fun applyGrantResults(p0: Any) {
            p0 as IntArray
            GrantTarget.applyResults((this.payload as GrantTarget), p0)
    }

    override fun getKeys(p0: OptionKey): Set<*> = ConfigSupport.priorities(this, p0)

    /**
     * Copies the input stream into the file through a pooled 64 KiB buffer. A 150,000-byte stream
     * read in full chunks is written as 65,536, 65,536 and 18,928 bytes. The result is true only
     * when the copy and the first close both finish.
     */
    override fun encodeStream(p0: Any, p1: File, p2: EncodeOptions): Boolean {
        var fos: OutputStream? = null

        var result = false

        p0 as InputStream

        val arrayPool = this.payload as BufferPool

        // The buffer is borrowed from the pool and must be released in finally, on success and on
        // failure alike.
        val buffer = arrayPool.acquire(65536, ByteArray::class.java) as ByteArray

        try {
            var read: Int
            fos = FileOutputStream(p1)
            while ((p0.read(buffer)).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }
            fos.close()
            result = true
        } catch (e: IOException) {
            // IOExceptions are swallowed. They are logged only when debug logging is enabled for
            // the tag, and the method then returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes again on every path. On the success path the stream is already closed, and a
            // close error here is ignored. The input stream itself is left open for the caller.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }

            arrayPool.release(buffer)
        }

        return result
    }

    private fun ignoreError(e: Exception) {}

    /**
     * Ends the picker with RESULT_OK and an always-empty path list under COMPRESS_PATHS, so the
     * caller receives no paths from this route.
     */
    override fun finishWithPaths() {
            val intent = Intent()
            intent.putExtra(
                "COMPRESS_PATHS",
                ArrayList<Any>()
            )
            val activity: Activity = this.payload as SelectPicsActivity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
    }

    /**
     * Builds a new loader on each call from the payload Context. No loader is cached here.
     */
    override fun createProvider(p0: LoaderRegistry): ResourceLoader = ContextLoader(this.payload as Context, 2)

    /**
     * Only kind 14 acts on completion. Every branch casts the result to Void?, so any non-null
     * value of another type throws.
     */
    override fun onCompleted(p0: Any?) {
        when (kind) {
            1 -> {
                val result = p0 as Void?
            }
            14 -> {
                // Logs the audio source hash in hex; a hash of 305419896 prints as 0x12345678.
                val result = p0 as Void?
                SystemUtils.logInfo("Recorder",
                        String.format(
                            "Released audio source successfully: 0x%x",
                            (this.payload as AudioSource).hashCode()))
            }
            else -> {
                val result = p0 as Void?
            }
        }
    }

    /**
     * Builds a new StoreService on every call. Its seven constructor arguments are read from the
     * StoreFactory payload in this fixed order: four suppliers, two clocks, then the handler box.
     */
    override fun buildState(): Any {
        val payload = this.payload as StoreFactory
        return StoreService(payload.firstComponent as ComponentSupplier,
            payload.secondComponent as ComponentSupplier,
            payload.thirdComponent as ComponentSupplier,
            payload.fourthComponent as ComponentSupplier,
            payload.firstClock as TimeSource,
            payload.secondClock as TimeSource,
            payload.box as HandlerBox)
    }

    /**
     * Wraps the downstream collector with the calling coroutine's context before running the flow
     * body. The finally block releases the wrapper even when the body throws or is cancelled.
     */
    override suspend fun awaitRequest(p0: DataCollector) {
            val collector = GuardedCollector(p0, coroutineContext)
            try {
                (this.payload as FlowBody).run(collector)
            } finally {
                collector.release()
            }
    }

    /**
     * Only kind 13 forwards the failure, as an error on the pending call result. Other kinds drop
     * it silently.
     */
    override fun reportStartError(p0: Exception) {
        when (this.kind) {
            13 -> (this.payload as CallResult).error("ERROR_START_SMS_RETRIEVER",
                    "Can't start sms retriever",
                    p0)
            else -> {}
        }
    }

    /**
     * Joins the owner's directory, the platform separator and the given name. For example,
     * "/data/files" and "a.txt" give "/data/files/a.txt".
     */
    fun resolveFilePath(fileName: String): String {
            return ConfigSupport.appendAll(
                StringBuilder().append(((this.payload as StorageOwner).details as FileDetails).directory as String),
                File.separator,
                fileName
            )
    }

    /**
     * Kind 1 closes the capture resource and kind 14 only logs the source hash. Every other kind
     * reports through the held ErrorReporter with code 1 for MediaCodec.CodecException and 0 for
     * anything else, passing a message that may be null.
     */
    override fun reportFailure(p0: Throwable) {
        when (kind) {
            1 -> (payload as CaptureResource).close()
            14 -> SystemUtils.logInfo(
                "Recorder",
                String.format(
                    "An error occurred while attempting to release audio source: 0x%x",
                    (payload as AudioSource).hashCode()
                )
            )
            else -> {
                when (p0) {
                    is MediaCodec.CodecException -> {
                        ((payload as ValueHolder).value as ErrorReporter).report(
                            1, p0.message, p0
                        )
                    }
                    else -> {
                        ((payload as ValueHolder).value as ErrorReporter).report(
                            0, p0.message, p0
                        )
                    }
                }
            }
        }
    }

    /**
     * Locks on the payload set only while wrapping it. The result is a read-only view, not a copy,
     * so later changes show through it and iteration over it happens outside the lock. The default
     * constructor kinds supply the HashSet this expects.
     */
    fun snapshot(): Set<*> {
        return synchronized(this.payload as HashSet<*>) { Collections.unmodifiableSet(payload as HashSet<*>) }
    }

    override fun onLocationResult(p0: DeviceService) {
            // Uses the newest entry, the last one in the list.
            val locationList = (this.payload as LocationResult).T
            val size = locationList.size
            val location = if (size == 0) null else locationList[size - 1]

        val loc: MutableMap<String, Any?> = HashMap()
        loc["latitude"] = location!!.latitude
        loc["longitude"] = location.longitude
        loc["accuracy"] = location.accuracy.toDouble()
        // These accuracy fields exist only from API 26; on older devices the keys are absent, not
        // zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loc["verticalAccuracy"] = location.verticalAccuracyMeters.toDouble()
            loc["headingAccuracy"] = location.bearingAccuracyDegrees.toDouble()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loc["elapsedRealtimeUncertaintyNanos"] = location.elapsedRealtimeUncertaintyNanos
        }

        loc["provider"] = location.provider

        // The satellite count comes from the extras bundle. Bundle.getInt yields 0 when the key is
        // missing.
        if (location.extras != null) {
            loc["satelliteNumber"] = location.extras!!.getInt("satellites")
        }

        loc["elapsedRealtimeNanos"] = location.elapsedRealtimeNanos.toDouble()
        // The key is written only for mock fixes, so listeners see 1.0 or no isMock key at all.
        if (location.isFromMockProvider) {
            loc["isMock"] = 1.0
        }

        val state = p0.target as LocationState

        // Prefers the altitude stored in the shared state over the fix's own value, but only from
        // API 24.
        if (state.reportedAltitude != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loc["altitude"] = state.reportedAltitude
        } else {
            loc["altitude"] = location.altitude
        }

        loc["speed"] = location.speed.toDouble()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loc["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toDouble()
        }
        loc["heading"] = location.bearing.toDouble()
        loc["time"] = location.time.toDouble()

        // The one-shot request is answered once and cleared, so later fixes do not reply to it
        // again.
        if (state.pendingResult != null) {
            state.pendingResult!!.success(loc)
            state.pendingResult = null
        }
        // With an event stream open, every fix is streamed. Without one, updates are removed
        // through the client, if any, so they stop.
        if (state.events != null) {
            state.events!!.send(loc)
        } else {
            state.client?.removeUpdates(state.callback)
        }
    }

    /**
     * Completes the share result with the event value when one is pending. The pending field is
     * not cleared here.
     */
    override fun onResult(p0: ResultEvent) {
            (this.payload as ShareState).pendingResult?.success(p0.value)
    }

    override fun launchImageCapture() {
            val fragment = (this.payload as SelectorFragment)
            // Does nothing when the host activity is destroyed or when no activity can handle the
            // capture intent.
            if (!ActivityChecks.isDestroyed(fragment.hostActivity())) {
                fragment.beforeCapture()
                val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
                if (captureIntent.resolveActivity(fragment.hostActivity().packageManager) != null) {
                    fragment.requireHostContext()
                    val context = fragment.requireHostContext()
                    val config: SelectionConfig = fragment.config
                    val noFileName = TextUtils.isEmpty(config.cameraFileName)
                    // No configured name gives an empty name. exactFileName keeps it as is;
                    // otherwise the current millis are prefixed, so a clock of 123 and the name
                    // photo.jpg give 123_photo.jpg.
                    val fileName = if (noFileName) {
                        ""
                    } else if (config.exactFileName) {
                        config.cameraFileName
                    } else {
                        System.currentTimeMillis().toString() + "_" + config.cameraFileName
                    }

                    // Without an output folder on newer systems the MediaStore creates the entry
                    val imageOutputUri: Uri?
                    if (SystemUtils.isAtLeastQ() &&
                        TextUtils.isEmpty(config.cameraOutputDir)
                    ) {
                        val mimeType = config.cameraMimeType
                        val applicationContext = context.applicationContext
                        val uris = arrayOfNulls<Uri>(1)
                        val externalStorageState = Environment.getExternalStorageState()
                        val dateTaken = com.bumptech.glide.d_2.E(System.currentTimeMillis())
                        val values = ContentValues(3)
                        // A missing name, or a name with no dot, gets a generated IMG_ name.
                        // Otherwise the text from the last dot onward is used as a pattern and
                        // removed, so "photo.jpg" becomes "photo".
                        if (TextUtils.isEmpty(fileName)) {
                            values.put("_display_name", FileNames.withPrefix("IMG_"))
                        } else if (fileName.lastIndexOf(".") == -1) {
                            values.put("_display_name", FileNames.withPrefix("IMG_"))
                        } else {
                            values.put(
                                "_display_name",
                                fileName.replace(Regex(fileName.substring(fileName.lastIndexOf("."))), "")
                            )
                        }
                        // An empty or video MIME type falls back to image/jpeg, because this path
                        // always captures a still image.
                        values.put(
                            "mime_type",
                            if (TextUtils.isEmpty(mimeType) || mimeType.startsWith("video")) "image/jpeg" else mimeType
                        )
                        if (SystemUtils.isAtLeastQ()) {
                            values.put("datetaken", dateTaken)
                            values.put("relative_path", "DCIM/Camera")
                        }
                        // Inserts into external storage only when it is mounted; otherwise the
                        // internal images collection is used.
                        if (externalStorageState == "mounted") {
                            uris[0] = applicationContext.contentResolver
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        } else {
                            uris[0] = applicationContext.contentResolver
                                .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
                        }
                        imageOutputUri = uris[0]
                        // Stores the entry URI as the camera path, or an empty string when the
                        // insert returned null.
                        config.cameraPath = imageOutputUri?.toString() ?: ""
                    } else {
                        // Otherwise a file is created in the configured place, and its absolute
                        // path becomes the camera path.
                        val cameraFile = MediaFiles.createCameraFile(
                            context,
                            1,
                            fileName,
                            config.cameraFileFormat,
                            config.cameraOutputDir
                        )
                        config.cameraPath = cameraFile.absolutePath
                        imageOutputUri = MediaFiles.uriForFile(context, cameraFile)
                    }

                    // The capture is launched only with an output URI, and its result returns
                    // under request code 909.
                    if (imageOutputUri != null) {
                        captureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT, imageOutputUri
                        )
                        fragment.startActivityForResult(
                            captureIntent, 909
                        )
                    }

                }
            }

    }

    fun logMessage(level: Int, msg: String, args: List<*>, verbose: Boolean, profile: Boolean) {
            // Maps the level through LevelTable by its ordinal. Levels 2 and 3 then pick the
            // verbose channel first, then plain when profile is off, and profile otherwise.
            val mappedLevel = LevelTable.MAPPING[EnumSupport.ordinalOf(level)]
            val log = this.payload as AnalyticsService
            val logger: LogChannel = when (mappedLevel) {
                1 -> log.logger().firstLevel
                2 ->
                    if (verbose) {
                        log.logger().secondLevelVerbose
                    } else if (!profile) {
                        log.logger().secondLevelPlain
                    } else {
                        log.logger().secondLevelProfile
                    }
                3 ->
                    if (verbose) {
                        log.logger().thirdLevelVerbose
                    } else if (!profile) {
                        log.logger().thirdLevelPlain
                    } else {
                        log.logger().thirdLevelProfile
                    }
                4 -> log.logger().fourthLevel
                else -> log.logger().otherLevels
            }

            // The argument count picks the call. The two-argument variant takes the message last.
            // Zero or more than three arguments log the message alone and drop the arguments.
            when (args.size) {
                1 -> logger.messageWithArg(msg, args[0])
                2 -> logger.messageWithTwoArgs(args[0], args[1], msg)
                3 -> logger.messageWithThreeArgs(msg, args[0], args[1], args[2])
                else -> logger.message(msg)
            }

    }

    override fun onLocationChanged(p0: PositionUpdate) {
            val location = p0.lastLocation()
        val controller = this.payload as MapController

        // A fix with no last location sends nothing to the map channel.
        if (location != null) {
            val loc: MutableMap<String, Any?> = HashMap(6)
            loc["position"] = doubleArrayOf(location.latitude, location.longitude)
            loc["speed"] = location.speed
            loc["altitude"] = location.altitude
            loc["bearing"] = location.bearing
            loc["speed"] = location.speed
            loc["horizontalAccuracy"] = location.accuracy
            val sdkInt = Build.VERSION.SDK_INT
            // verticalAccuracy is added only from API 26. Older devices omit the key.
            if (sdkInt >= Build.VERSION_CODES.O) {
                loc["verticalAccuracy"] =
                    if (sdkInt >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else null
            }
            loc["timestamp"] = location.time
            val dict: MutableMap<String, Any?> = HashMap(1)
            dict["userLocation"] = loc
            // The map is nested under "userLocation" and sent to the channel without a result
            // callback.
            controller.channel.invokeMethod(
                "map#onUserLocationUpdated",
                dict,
                null
            )
        }

    }

    /**
     * Delegates to the fragment with the REQUIRED permission set. The result arrives through a
     * separate callback.
     */
    override fun requestLocationPermissions() {
            (this.payload as SelectorFragment).requestPermissionSet(PermissionSets.REQUIRED)
    }

    override fun onPermissionsResult(p0: Any) {
            p0 as Map<String, Boolean>
        // Builds parallel arrays from the same map. This relies on its keys and values iterating
        // in matching order. For example, {A=true, B=false} gives grant codes [PERMISSION_GRANTED,
        // PERMISSION_DENIED].
        val keys: Array<String> = p0.keys.toTypedArray()
        val values = ArrayList<Boolean>(p0.values)
        val grantResults = IntArray(values.size)
        for (i in 0 until values.size) {
            grantResults[i] =
                if (values[i]) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }

        val manager = this.payload as ScreenManager

        // Takes the oldest queued request, so results must be delivered in the order the requests
        // were made.
        val request = manager.launchQueue.pollFirst()
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
        } else {
            val who = request.who

            val fragment: Screen? = manager.screens.findByWho(who)

            // A result for a fragment that is no longer registered is only logged and then
            // dropped.
            if (fragment == null) {
                Log.w(
                    "FragmentManager",
                    "Permission request result delivered for unknown Fragment"
                            + " $who"
                )
            } else {
                fragment.onPermissionResult(request.requestCode, keys, grantResults)
            }
        }

    }

    override fun onPicksSelected(p0: ArrayList<*>) {
            // Passes the selection and the payload activity to the activity's static helper.
            SelectPicsActivity.u(this.payload as SelectPicsActivity, p0)
    }

    override fun read(p0: OptionKey): Any? = ConfigSupport.retrieveOption(this, p0)

    /**
     * Forwards all five values unchanged to the runner's onResponse.
     */
    override fun onUploadFailed(
        p0: String,
        p1: Int,
        p2: IOException?,
        p3: ByteArray?,
        p4: Map<*, *>?
    ) {
            (this.payload as AnalyticsRunner).onResponse(p0, p1, p2, p3, p4)
    }

    /**
     * Fills payload by kind. Kind 3 gets a LockBox around a fresh lock object, kind 5 a
     * LoaderCache built with 500L, and kind 25 a new PendingTask. Kind 17 stays null, and every
     * other kind gets an empty HashSet, the type snapshot expects.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> {
                this.payload = LockBox(Any())
            }
            17 -> {
            }
            5 -> {
                this.payload = LoaderCache(500L)
            }
            25 -> this.payload = PendingTask()
            else -> this.payload = HashSet<Any>()
        }
    }

    companion object {
        /**
         * Volatile, so a write to this shared slot is seen by all threads. Nothing in this class
         * assigns it.
         */
        @Volatile
        @kotlin.jvm.JvmField
        var instance: CallbackAdapter? = null
    }
}
