/*
 * Loads a maps Creator binder from a dynamically loaded module and also holds unrelated Compose,
 * span, byte-escaping and semantics-traversal helpers. For the Creator, getOrCreateCreator calls
 * createCreatorDynamically, which gets a module Context from loadMapsModuleContext and
 * instantiates CreatorImpl from its class loader. It then sends the Creator setup transactions on
 * that proxy. The two static fields are shared state: cachedModuleContext is reused whatever
 * renderer is later requested, so it must be cleared before a different module can be loaded. The
 * Compose functions follow one pattern: dirty bits per parameter, remembered slots read with N()
 * and written with h0(), and a restart lambda at the end.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaInfoState

import app.core.Ae2
import app.core.Ag
import app.core.Av1
import app.core.Dv1
import app.core.Dx1
import app.core.EX2
import app.core.FY1
import app.core.HD0
import app.core.I72
import app.core.IA2
import app.core.ID0
import app.core.JA2
import app.core.JD0
import app.core.Jw
import app.core.Jx1
import app.core.KD1
import app.core.Kp0
import app.core.L2
import app.core.Lc
import app.core.NP
import app.core.OA2
import app.core.OP
import app.core.PE2
import app.core.Pa1
import app.core.Pm2
import app.core.QP1
import app.core.QY2
import app.core.RV1
import app.core.RX2
import app.core.SD0
import app.core.TJ
import app.core.TW2
import app.core.UD1
import app.core.Uj1
import app.core.V3
import app.core.VP
import app.core.Wn1
import app.core.YS2
import app.core.Zw1
import app.core.a50
import app.core.bI
import app.core.dS2
import app.core.e1
import app.core.f12
import app.core.gg2
import app.core.h63
import app.core.iB0
import app.core.iK2
import app.core.iR1
import app.core.kj
import app.core.lw2
import app.core.mj1
import app.core.o13
import app.core.pU2
import app.core.pe2
import app.core.pm0
import app.core.pp1
import app.core.q33
import app.core.rj1
import app.core.ru
import app.core.sB0
import app.core.sQ1
import app.core.sb2
import app.core.se1
import app.core.tE2
import app.core.ub2
import app.core.vB0
import app.core.ve2
import app.core.w63
import app.core.wb2
import app.core.xg
import app.core.yQ1
import app.core.yR0
import app.core.zg

/**
 * Loads the maps Creator from the dynamically loaded maps module, together with
 * assorted Compose and text helpers.
 */
object MapRendererLoader {
  /** Cached context of the loaded maps module. */
  @JvmField
  var cachedModuleContext: Context? = null

  /** Cached Creator instance, set once it has been created. */
  @JvmField
  var creator: QY2? = null

  /**
   * Returns the cached Creator, or creates and initializes it from the maps module.
   */
  @JvmStatic
  @Throws(HD0::class)
  fun getOrCreateCreator(context: Context): QY2? {
    // This runs on every call, including calls that only return the cached Creator.
    QP1.p(context)
    // The logged preference is always the literal text null; nothing here reads a preference.
    Log.d("QQ1", "preferredRenderer: " + "null")

    // Only the first successful call builds the Creator; later calls skip to the final return with
    // the cached instance.
    val existing = creator
    if (existing == null) {
      // A nonzero result aborts with HD0 carrying that code. The creator field stays null, so the
      // next call checks again.
      val availability = ID0.a(context, 13400000)
      if (availability != 0) {
        throw HD0(availability)
      }
      val created = createCreatorDynamically(context, 0)
      // The Creator is cached before the setup transactions run. If a later step throws TJ, the
      // next call returns this instance without repeating the setup.
      creator = created

      val loadedRenderer: Int
      try {
        // Transaction 9 is sent with an empty request parcel from z0(). The first int of the reply
        // is read as the renderer type, and the reply is recycled right after.
        val parcel = created!!.y0(created.z0(), 9)
        loadedRenderer = parcel.readInt()
        parcel.recycle()
      } catch (e: RemoteException) {
        // Binder failures are rethrown wrapped in TJ, so callers see one exception type for remote
        // errors.
        throw TJ(e)
      }

      // Renderer type 2 is handed the module context; on a native load failure fall back to the legacy module.
      if (loadedRenderer == 2) {
        try {
          val proxy = creator!!
          // The cached context is still the one loaded for renderer 0, so this returns the same
          // module that supplied the Creator.
          val moduleContext = loadMapsModuleContext(context, 0)
          val wrapper = KD1(moduleContext)
          val parcel = proxy.z0()
          EX2.d(parcel, wrapper)
          proxy.C0(parcel, 11)
        } catch (e: UnsatisfiedLinkError) {
          Log.w(
            "QQ1",
            "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead."
          )
          // Clearing the cache is required because loadMapsModuleContext returns any cached
          // context regardless of its renderer argument. Without this, the legacy Creator would be
          // built from the same module again.
          cachedModuleContext = null
          // The legacy Creator replaces the cached one and does not receive transaction 11.
          creator = createCreatorDynamically(context, 1)
        } catch (e: RemoteException) {
          throw TJ(e)
        }
      }

      try {
        val proxy = creator!!
        // After a legacy fallback the cache holds the legacy context, so the 0 argument is ignored
        // and the resources below come from the legacy module.
        val moduleContext = loadMapsModuleContext(context, 0)
        val resources = moduleContext!!.resources
        val wrapper = KD1(resources)
        val parcel = proxy.z0()
        EX2.d(parcel, wrapper)
        // The fixed int is written after the wrapped resources as part of the transaction 6
        // request.
        parcel.writeInt(18020000)
        proxy.C0(parcel, 6)
      } catch (e: RemoteException) {
        throw TJ(e)
      }
      return creator
    }

    return existing
  }


  /** Loads the maps module [Context]; renderer 1 selects the legacy module. */
  @JvmStatic
  fun loadMapsModuleContext(context: Context, renderer: Int): Context? {
    // The cache is not keyed by renderer: the first loaded context is returned for every later
    // renderer value.
    val cached = cachedModuleContext
    if (cached == null) {
      // Only renderer 1 selects the legacy module; 0 and any other value select the core module.
      val loadModule = if (renderer == 1)
          "com.google.android.gms.maps_legacy_dynamite" else
          "com.google.android.gms.maps_core_dynamite"
      var loadedModuleContext: Context?
      try {
        // The fallback chain is: the requested module, then maps_dynamite, then the whole Google
        // Play services package context, then null.
        loadedModuleContext = pm0.b(context, pm0.b, loadModule).a
      } catch (e: Exception) {
        if (loadModule != "com.google.android.gms.maps_dynamite") {
          try {
            Log.d("QQ1", "Attempting to load maps_dynamite again.")
            loadedModuleContext = pm0.b(context, pm0.b, "com.google.android.gms.maps_dynamite").a
          } catch (inner: Exception) {
            Log.e("QQ1", "Failed to load maps module, use pre-Chimera", inner)
            loadedModuleContext = try {
              // CONTEXT_INCLUDE_CODE makes the package's class loader usable by
              // createCreatorDynamically, and CONTEXT_IGNORE_SECURITY lets that code load without
              // the usual security restriction.
              context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY or Context.CONTEXT_INCLUDE_CODE)
            } catch (f: PackageManager.NameNotFoundException) {
              // A missing package yields null. Null is cached, so the next call tries loading
              // again.
              null
            }
          }
        } else {
          Log.e("QQ1", "Failed to load maps module, use pre-Chimera", e)
          loadedModuleContext = try {
            context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY or Context.CONTEXT_INCLUDE_CODE)
          } catch (f: PackageManager.NameNotFoundException) {
            null
          }
        }
      }
      cachedModuleContext = loadedModuleContext
      return loadedModuleContext
    }
    return cached
  }

  /**
   * Instantiates the Creator implementation from the maps module and wraps its binder.
   */
  @JvmStatic
  fun createCreatorDynamically(context: Context, renderer: Int): QY2? {
    Log.i("QQ1", "Making Creator dynamically")
    // A null module context fails here with a NullPointerException from the !! operator.
    val classLoader = loadMapsModuleContext(context, renderer)!!.classLoader
    val instance: Any = try {
      QP1.p(classLoader)
      val clazz = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")
      try {
        // The class must have an accessible no-argument constructor. Reflection failures are
        // turned into IllegalStateException with the class name.
        clazz.newInstance()
      } catch (e: InstantiationException) {
        throw IllegalStateException("Unable to instantiate the dynamic class " + clazz.name, e)
      } catch (e: IllegalAccessException) {
        throw IllegalStateException("Unable to call the default constructor of " + clazz.name, e)
      }
    } catch (e: ClassNotFoundException) {
      throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl", e)
    }
    // An instance that is not an IBinder throws ClassCastException here.
    val binder = instance as IBinder?
    val result: QY2?
    if (binder == null) {
      result = null
    } else {
      // queryLocalInterface returns an existing local implementation only when the binder is a
      // local object registered under this descriptor. Otherwise the binder is wrapped in a new
      // QY2 proxy.
      val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
      result = if (local is QY2) local else QY2(binder, "com.google.android.gms.maps.internal.ICreator", 4)
    }
    return result
  }

  /**
   * Builds an FY1 from two packed offsets. The first offset gives the first two values and the
   * second gives the last two, each read with UD1.d and then UD1.e, in the order documented on
   * offsetAndSizeToRect.
   */
  @JvmStatic
  fun packedOffsetsToRect(offsetTopLeft: Long, offsetBottomRight: Long): FY1 =
    FY1(
      UD1.d(offsetTopLeft),
      UD1.e(offsetTopLeft),
      UD1.d(offsetBottomRight),
      UD1.e(offsetBottomRight)
    )

  /**
   * Stores four values. The order of values is: topLeftX, topLeftY, bottomRightX, bottomRightY
   */
  @JvmStatic
  fun offsetAndSizeToRect(packedOffset: Long, packedSize: Long): FY1 =
    FY1(
      UD1.d(packedOffset),
      UD1.e(packedOffset),
      UD1.d(packedOffset) + Pm2.d(packedSize),
      UD1.e(packedOffset) + Pm2.b(packedSize)
    )

  /**
   * The composable records a 3-bit slot per parameter in dirty. Slot k starts at bit 1+3k: bit
   * 1+3k means the argument is unchanged and bit 2+3k means it changed. The body is skipped only
   * when every slot reads unchanged. Remembered text and flag states, plus a launcher, are passed
   * with all arguments into the content lambda.
   */
  @JvmStatic
  fun RicercaInfoScreen(
    state: RicercaInfoState,
    navigateToHome: iB0,
    navigateBack: iB0,
    data: Boolean,
    onApriSediInteresse: iB0,
    onRicercaSede: iB0,
    onRicercaPosizioneSelected: vB0,
    mostraMappa: iB0,
    onCercaSelected: vB0,
    onLeMiePrenotazioni: sB0,
    composer: OP,
    changed: Int,
  ) {
    val composerImpl = composer as VP
    composerImpl.Z(-463876928)
    // Change-tracking bits for every parameter not already known to the caller
    var dirty: Int
    // When the caller's bits for a slot are zero, the argument is compared in the composer. For
    // example, changed 0 with a changed state gives dirty 4, and with the same state gives dirty
    // 2.
    if ((changed and 6) == 0) {
      dirty = (if (composerImpl.h(state)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.h(navigateToHome)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composerImpl.h(navigateBack)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composerImpl.g(data)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composerImpl.h(onApriSediInteresse)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
      dirty = dirty or (if (composerImpl.h(onRicercaSede)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composerImpl.h(onRicercaPosizioneSelected)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (composerImpl.h(mostraMappa)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (composerImpl.h(onCercaSelected)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (composerImpl.h(onLeMiePrenotazioni)) 536870912 else 268435456)
    }
    // The mask keeps bit 0 and the unchanged bit of all ten slots. Matching 306783378 means every
    // slot is unchanged and bit 0 is clear. Skipping then also needs C() to allow it.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.C()) {
      composerImpl.R()
    } else {
      val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
      composerImpl.X(742322964)
      // N() returns the next stored slot, and NP.a marks it as empty. The state is created with
      // policy JD0.j0 only on first composition and saved with h0, so the text survives
      // recompositions.
      var rememberedText = composerImpl.N()
      val empty = NP.a
      val policy = JD0.j0
      if (rememberedText === empty) {
        rememberedText = sQ1.s("", policy)
        composerImpl.h0(rememberedText)
      }
      val textState = rememberedText as Dx1
      var rememberedFlag = Kp0.h(composerImpl, false, 742325591)
      if (rememberedFlag === empty) {
        rememberedFlag = sQ1.s(false, policy)
        composerImpl.h0(rememberedFlag)
      }
      val flagState = rememberedFlag as Dx1
      composerImpl.q(false)
      val contract = V3(4)
      composerImpl.X(742331302)
      // Bit 23 is the changed bit of the mostraMappa slot. For example, dirty containing 8388608
      // in bits 22 to 24 forces a new callback.
      val mostraMappaChanged = (dirty and 0x1c00000) == 8388608
      var rememberedCallback = composerImpl.N()
      // The callback is rebuilt only when mostraMappa changed or the slot is empty. Otherwise the
      // launcher keeps receiving the same callback instance.
      if (mostraMappaChanged || rememberedCallback === empty) {
        rememberedCallback = LauncherCallback(mostraMappa, 17)
        composerImpl.h0(rememberedCallback)
      }
      val onResult = rememberedCallback as sB0
      composerImpl.q(false)
      val launcher = RV1.Z(contract, onResult, composerImpl, 0)
      OA2.a(
        false,
        RX2.N(
          -858162123,
          RicercaInfoScreenContent(
            navigateBack, navigateToHome, state, onRicercaPosizioneSelected, context, launcher, data,
            onApriSediInteresse, onRicercaSede, textState, onCercaSelected, flagState, onLeMiePrenotazioni
          ),
          composerImpl
        ),
        composerImpl,
        54,
        0
      )
    }
    // u() returns a scope only when the body ran in a restartable group. Its lambda re-invokes
    // this function with the same arguments and the original changed bits, so recomposition can
    // rerun just this screen.
    val endRestartGroup = composerImpl.u()
    if (endRestartGroup != null) {
      endRestartGroup.d = RicercaInfoScreenRestart(state, navigateToHome, navigateBack, data, onApriSediInteresse, onRicercaSede, onRicercaPosizioneSelected, mostraMappa, onCercaSelected, onLeMiePrenotazioni, changed)
    }
  }


  /**
   * Close button whose colors follow the pressed state of its interaction source.
   *
   * @param title The text passed to the button content.
   * @param onDark Whether the button is shown on a dark background; defaults to `true`.
   * @param onClose The action to perform when the button is clicked.
   */
  @JvmStatic
  fun CloseButton(
    title: String,
    onDark: Boolean,
    sectionKey: String?,
    onClose: iB0,
    composer: OP,
    changed: Int,
    defaults: Int,
  ) {
    val composerImpl = composer as VP
    composerImpl.Z(-606629157)
    // The title is always compared, because the caller's bits for its slot are not checked first.
    val dirtyTitle = changed or (if (composerImpl.f(title)) 4 else 2)
    val onDarkDefault = defaults and 2
    val dirtyOnDark: Int
    // A defaulted onDark has no caller value to compare, so both bits of its slot are set. That
    // slot then passes the unchanged test.
    if (onDarkDefault != 0) {
      dirtyOnDark = dirtyTitle or 0x30
    } else {
      dirtyOnDark = dirtyTitle or (if (composerImpl.g(onDark)) 32 else 16)
    }
    // 0x180 fills a slot with no matching parameter, so that slot always counts as unchanged.
    val dirtyModifier = dirtyOnDark or 0x180
    val sectionKeyDefault = defaults and 8
    val dirty: Int
    var key: String?
    if (sectionKeyDefault != 0) {
      // 0xd80 covers both the empty slot and the sectionKey slot, marking a defaulted key as
      // unchanged.
      dirty = dirtyOnDark or 0xd80
      key = sectionKey
    } else {
      key = sectionKey
      dirty = dirtyModifier or (if (composerImpl.f(sectionKey)) 2048 else 1024)
    }
    var dark = onDark
    // The onClose comparison is folded in here. Bits 0x2493 must equal 9362, meaning four slots
    // are unchanged and bit 0 is clear, before skipping is allowed.
    if (((dirty or (if (composerImpl.h(onClose)) 16384 else 8192)) and 0x2493) == 9362 && composerImpl.C()) {
      composerImpl.R()
    } else {
      // Defaults apply only when the body runs. For example, defaults 10 sets dark to true and
      // discards the caller's sectionKey in favour of null.
      if (onDarkDefault != 0) {
        dark = true
      }
      key = if (sectionKeyDefault != 0) null else key
      composerImpl.X(1377222846)
      val remembered = composerImpl.N()
      val focusRequester = (if (remembered === NP.a) Jw.C(composerImpl) else remembered) as Zw1
      composerImpl.q(false)
      // The boolean state drives every color lookup below. Each lookup takes (expanded, light),
      // with light being the inverse of dark.
      val isExpanded = rememberExpandedState(focusRequester, composerImpl)
      val container = iR1.s(composerImpl).k.getClose().getContainer()
      val expanded = isExpanded.value as Boolean
      val light = !dark
      val backgroundColorClose = container.get(expanded, light)
      val contentColorClose = iR1.s(composerImpl).k.getClose().getContent().get(isExpanded.value as Boolean, light)
      val buttonColorClose = iR1.s(composerImpl).k.getClose().getButton().get(isExpanded.value as Boolean, light)
      val borderColorClose = iR1.s(composerImpl).k.getClose().getButtonBorder().get(isExpanded.value as Boolean, light)
      // lw2.a receives a modifier built from Av1.k with 32f, I72.a and the background color. Its
      // content lambda gets the title, the other three colors, the click action, the Zw1 instance
      // and the resolved key.
      lw2.a(
        androidx.compose.foundation.layout.a.q(androidx.compose.foundation.layout.c.g(Av1.k, 32f)),
        I72.a,
        backgroundColorClose,
        0L,
        0.0f,
        0.0f,
        null,
        RX2.N(
          1780991478,
          CloseButtonContent(title, contentColorClose, borderColorClose, buttonColorClose, onClose, focusRequester, key),
          composerImpl
        ),
        composerImpl,
        12582918,
        120
      )
    }
    val endRestartGroup = composerImpl.u()
    if (endRestartGroup != null) {
      // The restart passes the resolved dark and key together with the original defaults, so the
      // same defaults are applied again on restart.
      endRestartGroup.d = CloseButtonRestart(title, dark, key, onClose, changed, defaults)
    }
  }

  /**
   * Shows the given items in a lazy list with fixed padding and spacing.
   *
   * @param list The items to display.
   */
  @JvmStatic
  fun ItemList(list: List<*>, composer: OP, changed: Int) {
    val composerImpl = composer as VP
    composerImpl.Z(122106667)
    // The body is skipped only when the list slot reads unchanged (value 2 in bits 0 and 1) and
    // the composer allows skipping.
    if ((((if (composerImpl.h(list)) 4 else 2) or changed) and 3) == 2 && composerImpl.C()) {
      composerImpl.R()
    } else {
      val contentPadding = androidx.compose.foundation.layout.a.a(2f, 16f)
      val arrangement = kj.h(18f)
      composerImpl.X(-1769703653)
      val listChanged = composerImpl.h(list)
      var remembered = composerImpl.N()
      // The item content is rebuilt only when h(list) reports a different list. An unchanged list
      // reuses the stored lambda.
      if (listChanged || remembered === NP.a) {
        remembered = ItemListContent(4, list)
        composerImpl.h0(remembered)
      }
      val content = remembered as sB0
      composerImpl.q(false)
      // The padding values 2f and 16f and the 18f arrangement go to TW2.l together with the
      // remembered content.
      TW2.l(null, null, contentPadding, arrangement, null, null, false, content, composerImpl, 24960, 235)
    }
    val endRestartGroup = composerImpl.u()
    if (endRestartGroup != null) {
      endRestartGroup.d = ItemListRestart(changed, list)
    }
  }

  /**
   * Registers L2(4, composition) on the lifecycle through H1 and returns a Pa1 holding both the
   * lifecycle and that observer. It throws IllegalStateException when T1() compares at or below
   * se1.DESTROYED.
   */
  @JvmStatic
  fun setDisposeOnLifecycleDestroyed(composition: e1, lifecycle: w63): Pa1 {
    if (lifecycle.T1().compareTo(se1.DESTROYED) <= 0) {
      throw IllegalStateException(
        "Cannot configure $composition to disposeComposition at Lifecycle ON_DESTROY: $lifecycle" + "is already destroyed"
      )
    }
    val handle = L2(4, composition)
    lifecycle.H1(handle)
    return Pa1(17, lifecycle, handle)
  }

  /**
   * Remembers a boolean state starting at false and an effect that receives the Zw1 instance and
   * that state. The effect is then passed to RV1.n keyed on the Zw1 instance. Both values occupy
   * consecutive composition slots, so every composition must call this at the same position.
   */
  @JvmStatic
  fun rememberExpandedState(focusRequester: Zw1, composer: OP): Dx1 {
    val composerImpl = composer as VP
    var rememberedState = composerImpl.N()
    val empty = NP.a
    if (rememberedState === empty) {
      rememberedState = sQ1.s(false, JD0.j0)
      composerImpl.h0(rememberedState)
    }
    val isExpanded = rememberedState as Dx1
    var rememberedEffect = composerImpl.N()
    if (rememberedEffect === empty) {
      rememberedEffect = InteractionStateEffect(focusRequester, isExpanded, null)
      composerImpl.h0(rememberedEffect)
    }
    RV1.n(focusRequester, composerImpl, rememberedEffect as vB0)
    return isExpanded
  }

  /** Escapes the bytes as C-style literal text, using octal escapes for non-printable bytes. */
  @JvmStatic
  fun escapeBytes(bytes: ru): String {
    // Printable bytes need one char each, so the capacity is exact for printable input and grows
    // for escapes.
    val builder = StringBuilder(bytes.size())
    for (i in 0 until bytes.size()) {
      val codePoint = bytes.b(i).toInt()
      when (codePoint) {
        34 -> builder.append("\\\"")
        39 -> builder.append("\\'")
        92 -> builder.append("\\\\")
        7 -> builder.append("\\a")
        8 -> builder.append("\\b")
        9 -> builder.append("\\t")
        10 -> builder.append("\\n")
        11 -> builder.append("\\v")
        12 -> builder.append("\\f")
        13 -> builder.append("\\r")
        else -> {
          // Only printable ASCII 32 to 126 is copied as is; every other value becomes a
          // three-digit octal escape.
          if (codePoint in 32..126) {
            builder.append(codePoint.toChar())
          } else {
            builder.append('\\')
            // The masks keep just the low eight bits. For example, codePoint -1 (byte 0xFF) gives
            // digits 3, 7, 7 for \377, and 0 gives \000.
            builder.append(((codePoint ushr 6 and 3) + 48).toChar())
            builder.append(((codePoint ushr 3 and 7) + 48).toChar())
            builder.append(((codePoint and 7) + 48).toChar())
          }
        }
      }
    }
    return builder.toString()
  }

  /**
   * For a YS2 child, bI.E0 joins the values of its x map with " | " inside parentheses after the
   * prefix from n.a.d(index). Any other child is described by P().toString().
   */
  @JvmStatic
  fun dS2.describeNode(index: Int): String {
    val description: String
    val child = L(index)
    if (child is YS2) {
      description = bI.E0(child.x.values as Iterable<*>, " | ", n.a.d(index) + "(", ")", iK2(20), 24)
    } else {
      description = child.P().toString()
    }
    return description
  }

  /** Retrieves the string resource [id] using the composition's context. */
  @JvmStatic
  fun getStringResource(id: Int, composer: OP): String {
    val composerImpl = composer as VP
    composerImpl.k(AndroidCompositionLocals_androidKt.a)
    // The first read's result is discarded. The string comes from the Context local's resources,
    // so an unknown id throws Resources.NotFoundException.
    return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
  }

  /** True unless the byte is a UTF-8 continuation byte (10xxxxxx). */
  @JvmStatic
  fun Byte.isNotContinuationByte(): Boolean {
    // Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65. For example, 0xBF
    // (-65) gives false, while 0xC0 (-64) and ASCII 0x41 (65) give true.
    return this > -65
  }

  /**
   * Wraps this configuration in a holder, or returns the empty holder if it is empty.
   */
  @JvmStatic
  fun xg.ofConfiguration(): tE2 {
    val value: tE2
    // An empty configuration maps to the shared tE2.m. Otherwise the holder contains exactly one
    // zg element.
    if (isEmpty()) {
      value = tE2.m
    } else {
      value = Uj1.i(q33.M(zg(this)))
    }
    return value
  }

  /**
   * Replaces the configuration element of this holder with one for [configuration] (if different).
   */
  @JvmStatic
  fun tE2.replaceConfiguration(configuration: xg): tE2 {
    var currentHolder = this
    // An identical configuration object returns the receiver unchanged, without allocating a new
    // holder.
    if (Ag.a(currentHolder) === configuration) {
      return currentHolder
    }
    val currentElement = currentHolder.k.get(Ag.b.k) as zg?
    if (currentElement != null) {
      val withoutCurrent: tE2
      if (!currentHolder.isEmpty()) {
        val elements = ArrayList<Any?>()
        for (item in currentHolder.k) {
          if (item != currentElement) {
            elements.add(item)
          }
        }
        // The holder is rebuilt only when the element was actually removed; otherwise the original
        // instance is kept.
        withoutCurrent = if (elements.size != currentHolder.k.r()) Uj1.i(elements) else currentHolder
      } else {
        withoutCurrent = currentHolder
      }
      currentHolder = withoutCurrent
    }
    // An empty configuration adds nothing, so the result is just the holder without the old
    // element.
    if (!configuration.iterator().hasNext() && configuration.isEmpty()) {
      return currentHolder
    }
    val element = zg(configuration)
    val key = tE2.l.p(f12.a.b(zg::class.java))
    // The new element is added only when no element is stored under its key. An empty holder gets
    // a single-element tE2; otherwise the element is appended to the existing items.
    if (currentHolder.k.get(key) == null) {
      currentHolder = if (currentHolder.isEmpty()) tE2(q33.M(element)) else Uj1.i(bI.P0(bI.c1(currentHolder) as Collection<*>, element))
    }
    return currentHolder
  }

  /** Converts a packed text unit to pixels; relative units are scaled by [fontSize]. */
  @JvmStatic
  fun textUnitToPx(rawTextSize: Long, fontSize: Float, density: a50): Float {
    // Only two unit types are handled; any other type returns Float.NaN.
    val type = IA2.b(rawTextSize)
    val value: Float
    if (JA2.a(type, 4294967296L)) {
      // For the 4294967296L type with o() at or below 1.05, U() converts the value directly.
      if (!(density.o() > 1.05)) {
        return density.U(rawTextSize)
      }
      val fontSizeUnit = density.e0(fontSize)
      // Above 1.05, the value is expressed relative to fontSize and then scaled back. For example,
      // c values 16 and 8 with fontSize 24 give 16 / 8 * 24 = 48.
      value = IA2.c(rawTextSize) / IA2.c(fontSizeUnit)
    } else {
      if (!JA2.a(type, 8589934592L)) {
        return Float.NaN
      }
      // For the 8589934592L type the stored value is a factor. For example, a factor 1.5 with
      // fontSize 20 returns 30.
      value = IA2.c(rawTextSize)
    }
    return value * fontSize
  }

  /**
   * A color equal to 16L adds no span; any other value is converted by Lc.m0 to the int
   * ForegroundColorSpan expects. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
   * unstyled.
   */
  @JvmStatic
  fun Spannable.setForegroundColorSpan(color: Long, start: Int, end: Int) {
    if (color != 16L) {
      setSpan(ForegroundColorSpan(Lc.m0(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * The 4294967296L type becomes an AbsoluteSizeSpan in pixels (dip false) computed through
   * density.U. The 8589934592L type becomes a RelativeSizeSpan using its stored factor. Other
   * types add no span.
   */
  @JvmStatic
  fun Spannable.setFontSizeSpan(rawTextSize: Long, density: a50, start: Int, end: Int) {
    val type = IA2.b(rawTextSize)
    if (JA2.a(type, 4294967296L)) {
      setSpan(AbsoluteSizeSpan(pp1.Y(density.U(rawTextSize)), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (JA2.a(type, 8589934592L)) {
      setSpan(RelativeSizeSpan(IA2.c(rawTextSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * A null list adds no span. API 24 and later build the span from the whole list through rj1.a.a.
   * Older versions use a single-locale LocaleSpan taken from the list's r(), or from yQ1.a.a().r()
   * when the list's k is empty.
   */
  @JvmStatic
  fun Spannable.setLocaleSpan(localeList: mj1?, start: Int, end: Int) {
    if (localeList != null) {
      val span: Any
      if (Build.VERSION.SDK_INT >= 24) {
        span = rj1.a.a(localeList)
      } else {
        val locale = if (localeList.k.isEmpty()) {
          yQ1.a.a().r()
        } else {
          localeList.r()
        }
        span = LocaleSpan(locale.a)
      }
      setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /** Escapes the bytes as C-style literal text, using octal escapes for non-printable bytes. */
  @JvmStatic
  fun escapeByteString(bytes: o13): String {
    // This applies the same escaping as escapeBytes to an o13 read with h() and b(i). For example,
    // 9 becomes \t and 127, which lies outside 32 to 126, becomes \177.
    val builder = StringBuilder(bytes.h())
    for (i in 0 until bytes.h()) {
      val codePoint = bytes.b(i).toInt()
      when (codePoint) {
        34 -> builder.append("\\\"")
        39 -> builder.append("\\'")
        92 -> builder.append("\\\\")
        7 -> builder.append("\\a")
        8 -> builder.append("\\b")
        9 -> builder.append("\\t")
        10 -> builder.append("\\n")
        11 -> builder.append("\\v")
        12 -> builder.append("\\f")
        13 -> builder.append("\\r")
        else -> {
          if (codePoint in 32..126) {
            builder.append(codePoint.toChar())
          } else {
            builder.append('\\')
            builder.append(((codePoint ushr 6 and 3) + 48).toChar())
            builder.append(((codePoint ushr 3 and 7) + 48).toChar())
            builder.append(((codePoint and 7) + 48).toChar())
          }
        }
      }
    }
    return builder.toString()
  }

  /**
   * Adds a shadow layer; bit 2 of [defaults] selects the default shape, bit 4 derives [clip] from [elevation].
   */
  @JvmStatic
  fun Dv1.shadowModifier(
    elevation: Float,
    shape: gg2,
    clip: Boolean,
    defaults: Int,
  ): Dv1 {
    // Bit 2 of defaults picks h63.d as the shape. Bit 4 recomputes clip as elevation > 0,
    // discarding the clip argument.
    val resolvedShape = if ((defaults and 2) != 0) h63.d else shape
    var resolvedClip = clip
    if ((defaults and 4) != 0) {
      resolvedClip = java.lang.Float.compare(elevation, 0f) > 0
    }
    val color = SD0.a
    // Float.compare counts NaN as greater than 0, so a NaN elevation adds a layer. Elevation 0
    // with clip false returns the receiver unchanged, while elevation 0 with clip true still adds
    // the layer.
    return if (java.lang.Float.compare(elevation, 0f) > 0 || resolvedClip) {
      i(ShadowGraphicsLayerElement(elevation, resolvedShape, resolvedClip, color, color))
    } else this
  }

  /**
   * Walks the semantics tree depth-first with an explicit stack of initial capacity 16. The value
   * passed as rootHorizontalPadding grows by one for each scrollable ancestor: a root call with 0
   * reports scrollable nodes with 1, and nodes nested inside those with 2.
   */
  @JvmStatic
  fun traverseSemanticsNodes(
    root: ve2,
    rootHorizontalPadding: Int,
    onCandidate: ub2,
  ) {
    val nodes = Jx1(arrayOfNulls<ve2>(16))
    var children = root.g(false, false)
    runNestedTraversal@ while (true) {
      // Children are appended after the remaining entries, and the last entry is popped first,
      // giving depth-first order.
      nodes.d(nodes.m, children)
      while (nodes.q()) {
        val currentSemanticsNode = nodes.s(nodes.m - 1) as ve2
        // Nodes failing yR0.b0 or carrying Ae2.i are dropped together with their whole subtree.
        if (yR0.b0(currentSemanticsNode)) {
          val config = currentSemanticsNode.d
          val properties = config.k
          if (properties.containsKey(Ae2.i)) {
            continue
          }
          val coordinates = currentSemanticsNode.c() ?: Wn1.Q("Expected semantics node to have a coordinator.")
          val rect = pU2.j0(PE2.o(coordinates))
          // Only nodes with positive width and height are examined. An empty rect also drops the
          // subtree.
          if (rect.a < rect.c && rect.b < rect.d) {
            val scrollAction = properties.get(pe2.e) as vB0?
            val scrollRange = properties.get(Ae2.p) as sb2?
            if (scrollAction != null && scrollRange != null && ((scrollRange.b as iB0).invoke() as Number).toFloat() > 0.0f) {
              // Scrollable node: report it and search its own subtree one level deeper
              val depth = rootHorizontalPadding + 1
              onCandidate.invoke(wb2(currentSemanticsNode, depth, rect, coordinates))
              // The recursive call handles this node's subtree itself, so its children are not
              // pushed onto this stack.
              traverseSemanticsNodes(currentSemanticsNode, depth, onCandidate)
              continue
            }
            // A visible non-scrollable node's children go back to the outer loop, which pushes
            // them onto the same stack.
            children = currentSemanticsNode.g(false, false)
            continue@runNestedTraversal
          }
        }
      }
      return
    }
  }

  /**
   * Build.VERSION_CODES.O is API level 26, so the result is true on Android 8.0 and later.
   */
  @JvmStatic
  fun isOreoOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
  }
}
