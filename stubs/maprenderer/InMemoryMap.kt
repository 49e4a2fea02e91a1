package maprenderer

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.WeakHashMap

/**
 * Stand-in for the device's map renderer. Google Maps draws through Google Play services, which no
 * machine here has, so a MapView never hands the app a GoogleMap under Robolectric. This builds a
 * real GoogleMap (its public constructor) over a delegate that keeps the camera, the markers and the
 * polygons in memory, and sets up CameraUpdateFactory and BitmapDescriptorFactory the same way, so
 * the app's map code runs unchanged. Nothing is drawn.
 *
 * The delegates are java.lang.reflect proxies of the library's binder interfaces. Several of those
 * interfaces have minified method names; the names used below are those of play-services-maps
 * 20.1.0 (the Marker, Polygon and callback methods that call them are named beside each).
 *
 * A test hands a map to the app's OnMapReadyCallback with [forView] (e.g. from a Robolectric shadow
 * of MapView.getMapAsync), moves the camera as a user's drag would with [MapModel.dragTo] and taps a
 * marker with [MapModel.click].
 */
object InMemoryMap {

    private val maps = WeakHashMap<Any, GoogleMap>()
    private val models = WeakHashMap<GoogleMap, MapModel>()

    /** The map of one map view (one per view, made on first use). */
    @Synchronized
    fun forView(view: Any): GoogleMap = maps.getOrPut(view) { newMap() }

    /** The in-memory state behind a map made here, or null for any other map. */
    @Synchronized
    fun model(map: GoogleMap): MapModel? = models[map]

    /** A new map; also sets up the camera update and bitmap descriptor factories. */
    @Synchronized
    fun newMap(): GoogleMap {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java, CameraUpdates))
        BitmapDescriptorFactory.zza(proxy(zzk::class.java, Descriptors))
        val model = MapModel()
        val map = GoogleMap(proxy(IGoogleMapDelegate::class.java, model.delegate))
        models[map] = model
        return map
    }

    internal fun <T> proxy(type: Class<T>, handler: InvocationHandler): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler))

    /** A camera move: the new position from the current one. */
    internal fun interface CameraMove {
        fun apply(from: CameraPosition): CameraPosition
    }

    private fun CameraPosition.with(target: LatLng = this.target, zoom: Float = this.zoom) =
        CameraPosition(target, zoom, tilt, bearing)

    private object CameraUpdates : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            val a = args ?: emptyArray()
            val move: CameraMove = when (method.name) {
                "newCameraPosition" -> CameraMove { a[0] as CameraPosition }
                "newLatLng" -> CameraMove { it.with(target = a[0] as LatLng) }
                "newLatLngZoom" -> CameraMove { it.with(target = a[0] as LatLng, zoom = a[1] as Float) }
                // Without a screen size the bounds' centre is shown at the current zoom.
                "newLatLngBounds", "newLatLngBoundsWithSize" -> CameraMove { it.with(target = (a[0] as LatLngBounds).center) }
                "zoomTo" -> CameraMove { it.with(zoom = a[0] as Float) }
                "zoomBy", "zoomByWithFocus" -> CameraMove { it.with(zoom = it.zoom + a[0] as Float) }
                "zoomIn" -> CameraMove { it.with(zoom = it.zoom + 1) }
                "zoomOut" -> CameraMove { it.with(zoom = it.zoom - 1) }
                // Scrolling by pixels needs a projection, which nothing here has.
                else -> CameraMove { it }
            }
            return ObjectWrapper.wrap(move)
        }
    }

    /** A bitmap descriptor wraps what it was made from (bitmap, resource id, asset name ...). */
    private object Descriptors : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? =
            ObjectWrapper.wrap(args?.firstOrNull() ?: method.name)
    }

    internal fun defaultValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        else -> null
    }

    /** Wraps a value the way the library does, null included (ObjectWrapper.wrap's Kotlin view takes no null). */
    internal fun wrap(value: Any?): IObjectWrapper =
        ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

    /**
     * Calls a library listener wrapper's one callback method (its minified name differs per type);
     * Robolectric's instrumentation adds its own `$$robo$` methods, which are skipped.
     */
    internal fun fire(listener: Any?, vararg args: Any?): Any? {
        listener ?: return null
        val method = generateSequence<Class<*>>(listener.javaClass) { it.superclass }
            .flatMap { it.interfaces.asSequence() }
            .flatMap { it.methods.asSequence() }
            .firstOrNull { it.name != "asBinder" && !it.name.startsWith("\$\$robo\$") && it.parameterTypes.size == args.size }
            ?: return null
        return method.invoke(listener, *args)
    }
}

/** A marker on the in-memory map. */
class MarkerModel internal constructor(val id: String, options: MarkerOptions, private val map: MapModel) {
    var position: LatLng = options.position
    var rotation: Float = options.rotation
    var alpha: Float = options.alpha
    var isVisible: Boolean = options.isVisible
    var title: String? = options.title
    var snippet: String? = options.snippet
    var zIndex: Float = options.zIndex
    var tag: Any? = null
    var icon: Any? = options.icon?.zza()?.let { ObjectWrapper.unwrap<Any>(it) }
    var isRemoved = false
        private set

    internal val delegate: zzaj = InMemoryMap.proxy(zzaj::class.java) { _, method, args ->
        val a = args ?: emptyArray()
        when (method.name) {
            "zzd" -> alpha // getAlpha
            "zze" -> rotation // getRotation
            "zzf" -> zIndex // getZIndex
            "zzg" -> id.hashCode() // hashCode
            "zzi" -> InMemoryMap.wrap(tag) // getTag
            "zzj" -> position // getPosition
            "zzk" -> id // getId
            "zzl" -> snippet // getSnippet
            "zzm" -> title // getTitle
            "zzo" -> remove() // remove
            "zzp" -> { alpha = a[0] as Float; null } // setAlpha
            "zzt" -> { icon = ObjectWrapper.unwrap<Any>(a[0] as IObjectWrapper); null } // setIcon
            "zzw" -> { position = a[0] as LatLng; null } // setPosition
            "zzx" -> { rotation = a[0] as Float; null } // setRotation
            "zzy" -> { snippet = a[0] as String?; null } // setSnippet
            "zzz" -> { tag = ObjectWrapper.unwrap<Any>(a[0] as IObjectWrapper); null } // setTag
            "zzA" -> { title = a[0] as String?; null } // setTitle
            "zzB" -> { isVisible = a[0] as Boolean; null } // setVisible
            "zzC" -> { zIndex = a[0] as Float; null } // setZIndex
            "zzE" -> map.markers.any { it.id == id && it.delegate === a[0] } // equals
            "zzI" -> isVisible // isVisible
            else -> InMemoryMap.defaultValue(method.returnType)
        }.let { if (method.returnType == Void.TYPE) null else it }
    }

    fun remove() {
        isRemoved = true
        map.markers.remove(this)
    }
}

/** A polygon on the in-memory map. */
class PolygonModel internal constructor(val id: String, options: PolygonOptions, private val map: MapModel) {
    var points: List<LatLng> = options.points.toList()
    var tag: Any? = null
    var isVisible: Boolean = options.isVisible

    internal val delegate: zzao = InMemoryMap.proxy(zzao::class.java) { _, method, args ->
        val a = args ?: emptyArray()
        when (method.name) {
            "zzi" -> id.hashCode() // hashCode
            "zzj" -> InMemoryMap.wrap(tag) // getTag
            "zzk" -> id // getId
            "zzm" -> points // getPoints
            "zzo" -> map.polygons.remove(this) // remove
            "zzt" -> @Suppress("UNCHECKED_CAST") (a[0] as List<LatLng>).toList().also { points = it } // setPoints
            "zzy" -> { tag = ObjectWrapper.unwrap<Any>(a[0] as IObjectWrapper); null } // setTag
            "zzz" -> { isVisible = a[0] as Boolean; null } // setVisible
            "zzB" -> delegate === a[0] // equals
            "zzE" -> isVisible // isVisible
            else -> InMemoryMap.defaultValue(method.returnType)
        }.let { if (method.returnType == Void.TYPE) null else it }
    }
}

/** What the in-memory map holds: its camera, markers, polygons, padding and listeners. */
class MapModel internal constructor() {
    var camera: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    val markers = mutableListOf<MarkerModel>()
    val polygons = mutableListOf<PolygonModel>()
    var padding = IntArray(4)
        private set
    val uiSettings = mutableMapOf<String, Boolean>()
    var isMyLocationEnabled = false
        private set
    private var nextId = 0
    private val listeners = mutableMapOf<String, Any?>()

    private val uiSettingsDelegate = InMemoryMap.proxy(IUiSettingsDelegate::class.java) { _, method, args ->
        when {
            method.name.startsWith("set") -> {
                uiSettings[method.name.removePrefix("set")] = args?.firstOrNull() as? Boolean ?: false
                null
            }
            method.name.startsWith("is") -> uiSettings[method.name.removePrefix("is")] ?: true
            else -> InMemoryMap.defaultValue(method.returnType)
        }
    }

    internal val delegate = InvocationHandler { _, method, args ->
        val a = args ?: emptyArray()
        when (method.name) {
            "getCameraPosition" -> camera
            "moveCamera" -> move(a[0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION, null)
            "animateCamera" -> move(a[0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION, null)
            "animateCameraWithCallback" -> move(a[0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION, a[1])
            "animateCameraWithDurationAndCallback" -> move(a[0] as IObjectWrapper, REASON_DEVELOPER_ANIMATION, a[2])
            "addMarker" -> MarkerModel("m${nextId++}", a[0] as MarkerOptions, this).also { markers.add(it) }.delegate
            "addPolygon" -> PolygonModel("pg${nextId++}", a[0] as PolygonOptions, this).also { polygons.add(it) }.delegate
            "clear" -> {
                markers.toList().forEach { it.remove() }
                polygons.clear()
            }
            "getUiSettings" -> uiSettingsDelegate
            "setPadding" -> { padding = intArrayOf(a[0] as Int, a[1] as Int, a[2] as Int, a[3] as Int); null }
            "setMyLocationEnabled" -> { isMyLocationEnabled = a[0] as Boolean; null }
            "isMyLocationEnabled" -> isMyLocationEnabled
            "setMapStyle", "setIndoorEnabled" -> true
            else -> if (method.name.startsWith("setOn") && method.name.endsWith("Listener")) {
                listeners[method.name.removePrefix("setOn")] = a[0]; null
            } else {
                InMemoryMap.defaultValue(method.returnType)
            }
        }.let { if (method.returnType == Void.TYPE) null else it }
    }

    /**
     * Applies a camera update at once: the move-started, move and (with a callback) finish
     * callbacks run, then the camera-idle one, as the renderer's would at the end of a move.
     */
    private fun move(update: IObjectWrapper, reason: Int, callback: Any?) {
        val move = ObjectWrapper.unwrap<InMemoryMap.CameraMove>(update)
        InMemoryMap.fire(listeners["CameraMoveStartedListener"], reason)
        camera = move.apply(camera)
        InMemoryMap.fire(listeners["CameraMoveListener"])
        // The library's CancelableCallback wrapper: zzc is onFinish (zzb is onCancel).
        (callback as? zzd)?.zzc()
        InMemoryMap.fire(listeners["CameraIdleListener"])
    }

    /** Moves the camera to [target] as a user's drag of the map does. */
    fun dragTo(target: LatLng) {
        move(ObjectWrapper.wrap(InMemoryMap.CameraMove { CameraPosition(target, it.zoom, it.tilt, it.bearing) }), REASON_GESTURE, null)
    }

    /** Taps a marker: the app's marker click listener is told, as the renderer tells it. */
    fun click(marker: MarkerModel): Boolean =
        InMemoryMap.fire(listeners["MarkerClickListener"], marker.delegate) as? Boolean ?: false

    private companion object {
        // GoogleMap.OnCameraMoveStartedListener's reasons.
        const val REASON_GESTURE = 1
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
