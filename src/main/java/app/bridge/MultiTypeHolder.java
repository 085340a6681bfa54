/*
 * Bundles several unrelated behaviours into one class, chosen by the kind value and by which
 * constructor built the instance. The two untyped fields hold the state for that behaviour: target
 * and payload. Each method casts them to the types it expects, so a method called on a holder
 * built for another purpose fails with ClassCastException. The behaviours include a grouped object
 * pool, a camera registry, an image-reader wrapper that tags images from a pending capture
 * request, output-size filtering by device quirks, location registration, keyed lock release and
 * several async completion callbacks. Some calls must come in order: wrapImage consumes a capture
 * request stored beforehand, and removeLocationCallback finds nothing unless
 * requestLocationUpdates2 has registered the same callback first.
 */
package app.bridge;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import api.ListenerId;
import api.RemoteCall;

import base.BaseClient;

import camera.CameraAccessError;
import camera.CameraImage;
import camera.CameraSetupError;
import camera.CancelledOperationException;
import camera.CompletionValue;
import camera.FocusPoint;
import camera.WrappedImage;

import camera2.CameraConstraints;

import cameraimpl.ImageListener;
import cameraimpl.ImageReaderHandle;
import cameraimpl.ImageTags;
import cameraimpl.LensInfo;
import cameraimpl.ProfileProvider;
import cameraimpl.ProfileSet;
import cameraimpl.ProfileSets;
import cameraimpl.VideoSpec;

import capture.CaptureRequestInfo;

import channels.EventSinkHandle;

import checks.Args;

import collection.IntSparseArray;

import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.gms.location.LocationRequest;

import common.CacheKey;
import common.DecodeOptions;
import common.StringHelper;

import concurrent.CompletableTask;
import concurrent.FutureCompleter;

import crash.ReportDispatcher;
import crash.ReportTask;
import crash.ResourceHelper;

import decode.HeaderListener;

import device.QuirkList;

import downloader.DownloadController;

import encoder.MediaEncoder;
import encoder.MediaEncoderImpl;

import factory.CameraSource;

import features.ApiFeature;

import fetch.CacheStrategy;
import fetch.DataKey;
import fetch.FetcherCallback;
import fetch.SourceLoader;

import fragments.FragmentItem;
import fragments.FragmentStack;
import fragments.HostActivity;

import futures.ResultCallback;

import geo.LocationListenerAdapter;
import geo.LocationRequestOptions;
import geo.LocationResultCallback;

import holders.CallbackHolder;

import info.CameraImageInfo;

import io.flutter.view.FlutterCallbackInformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import loaders.LoaderEntry;
import loaders.LoaderObserver;
import loaders.LoaderStore;

import loading.DataLoader;

import location.ListenerTransport;
import location.LocationClient;
import location.LocationService;
import location.ParcelHelper;
import location.RegistrationCallback;
import location.RequestWrapper;
import location.StatusCallback;
import location.UpdateRegistration;
import location.UpdateRequest;

import locationutil.LocationUtils;

import locks.LockEntry;

import logging.Logger;

import meta.ImageMetadata;

import model.LoadEntry;

import payloads.RequestPayload;

import platform.MultiService;

import plugin.StreamPlugin;

import pool.BitmapStore;
import pool.EntryNode;
import pool.PoolKey;

import pools.LockPool;

import profiles.SizeQuirk;

import queue.TransferQueue;

import quirks.DeviceQuirk;

import recording.RecordingState;
import recording.VideoRecorder;

import registry.ResourceEntry;

import remote.BinderProxy;
import remote.ParcelSupport;
import remote.RemoteClient;
import remote.RemoteService;
import remote.RequestHolder;
import remote.ResultBinder;

import resource.BufferedStream;
import resource.DecodeListener;
import resource.DrawableResource;

import results.LocationBatch;

import settings.AppSettings;

import storage.FileStore;

import tasks.ResultTask;
import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskSource;

import text.StringJoin;

import transfer.TransferListener;
import transfer.TransferTask;

import util.Checks;

import utils.ErrorCapturingStream;
import utils.Guard;

import wrappers.ListenerAdapter;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}; {@code target} and
 * {@code payload} hold the objects used by the selected behaviour.
 */
public class MultiTypeHolder implements ResultCallback, d_2, ImageReaderHandle, ProfileProvider, TaskContinuation, RemoteCall, DecodeListener, TransferListener {
   public static MultiTypeHolder sharedInstance;
   public static MultiTypeHolder secondaryInstance;
   /**
    * Selects the branch taken by onError, onReleased, onRequest and toString; the other methods
    * ignore it and depend only on target and payload having the types their casts expect.
    */
   public final int kind;
   /**
    * Primary object for the selected behaviour, for example the sentinel head of the grouped pool,
    * the lock object guarding the camera map, or the delegate ProfileProvider; only the
    * constructors assign it.
    */
   public Object target;
   /**
    * Secondary state that, unlike target, can change after construction: wrapImage clears it once
    * it has used a capture request, and requestLocationUpdates2 creates the callback-to-listener
    * map in it on first use.
    */
   public Object payload;

   /**
    * Leaves payload null, which suits behaviours that read only target, or that fill payload
    * later, such as the location methods whose listener map is created on first request.
    */
   public MultiTypeHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Takes the newest image from the wrapped reader and attaches the pending capture request's tag
    * through wrapImage; a null image is returned as null and leaves the request in place.
    */
   @Override
   public CameraImage acquireLatestImage() {
      return this.wrapImage(((MultiService)this.target).acquireLatestImage());
   }

   /**
    * Same as acquireLatestImage but takes the next queued image, so it is also tagged with, and
    * consumes, the pending capture request.
    */
   @Override
   public CameraImage acquireNextImage() {
      return this.wrapImage(((MultiService)this.target).acquireNextImage());
   }

   /**
    * Copies every camera the source reports into the id-to-camera map while holding the lock
    * object in target, so that getCameras never sees a partly filled map.
    */
   public void addCameras(CameraSource cameraSource) throws CameraSetupError {
      synchronized(this.target) {
         try {
            // Calling getClass dereferences cameraSource, so a null source fails here with
            // NullPointerException before any camera is added.
            cameraSource.getClass();

            // Copying the ids into a LinkedHashSet drops duplicate ids but keeps their order; an
            // id already in the map has its camera replaced, because LinkedHashMap.put overwrites
            // the value while keeping the original insertion position.
            for(String id : new LinkedHashSet<String>(cameraSource.cameraIds)) {
               Logger.debug("CameraRepository", "Added camera: " + id);
               ((LinkedHashMap)this.payload).put(id, cameraSource.getCamera(id));
            }

         } catch (CameraAccessError e) {
            // Wraps the access failure, so any cameras put before the failing id stay in the map
            // while the caller sees a setup error.
            throw new CameraSetupError(e);
         }
      }
   }

   /**
    * Returns a fresh set of the mapped cameras, built under the same lock as addCameras, so later
    * additions do not change a set already returned; a camera object mapped under two ids appears
    * once.
    */
   public LinkedHashSet getCameras() {
      synchronized(this.target) {
         return new LinkedHashSet<>(((LinkedHashMap)this.payload).values());
      }
   }

   /**
    * Makes a checked Throwable escape a method that does not declare it: the unchecked cast to T
    * is erased at run time, so the original exception is thrown unchanged; the RuntimeException
    * return type only lets callers write "throw sneakyRethrow(t)".
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
      throw (T)t;
   }

   /**
    * Wraps the image listener in a ListenerAdapter that is given this holder, then registers the
    * adapter rather than the raw listener with the reader in target.
    */
   @Override
   public void addListener(ImageListener listener, Executor executor) {
      ListenerAdapter listenerWrapper = new ListenerAdapter(this, 6, listener);
      ((MultiService)this.target).addListener(listenerWrapper, executor);
   }

   @Override
   public void addRequest(String moduleKey, String url) {
      // The id is the current millisecond count followed directly by the url, e.g. 12345 and
      // "file.zip" give "12345file.zip"; two requests for the same url in the same millisecond get
      // the same id.
      String taskId = System.currentTimeMillis() + url;
      TransferQueue queue = (TransferQueue)this.payload;
      TransferTask task = queue.createTask(moduleKey, taskId);
      // The task is queued before the controller hears of it, so by the time onTaskCreated runs,
      // the queue already holds the task's id.
      queue.enqueue(task.id);
      ((DownloadController)this.target).onTaskCreated(task);
   }

   @Override
   public TaskResult handleAppSettings(Object p) {
      AppSettings appSettings = (AppSettings)p;
      if (appSettings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
         // Logs and returns the result of c_2.n(null) without touching the report transport in
         // payload.
         return com.bumptech.glide.c_2.n(null);
      } else {
         ReportTask reportTransport = (ReportTask)this.payload;
         ResultTask pendingReportsTask = ReportDispatcher.sendPendingReports(reportTransport.dispatcher);
         ReportDispatcher dispatcher = reportTransport.dispatcher;
         // The upload is tied to the session id held in target only when the transport's
         // useSessionId flag is set; otherwise it is passed null.
         TaskResult uploadTask = dispatcher.uploader.upload(dispatcher.appData.id, reportTransport.useSessionId ? (String)this.target : null);
         List list = Arrays.asList(new TaskResult[]{pendingReportsTask, uploadTask});
         // The pending-report task comes first and the upload task second, and the two are passed
         // together to c_2.z.
         return com.bumptech.glide.c_2.z(list);
      }
   }

   @Override
   public void close() {
      ((MultiService)this.target).close();
   }

   /**
    * Creates an empty file whose name is the string in target, inside the store's directory held
    * in payload.
    */
   public void createMarkerFile() {
      String markerName = (String)this.target;

      try {
         FileStore fileStore = (FileStore)this.payload;
         // Dereferences the store so that a null payload fails with NullPointerException rather
         // than inside the File constructor.
         fileStore.getClass();
         // File.createNewFile returns false when the file already exists; that result is ignored,
         // so creating an existing marker is a silent no-op.
         new File(fileStore.directory, markerName).createNewFile();
      } catch (IOException e) {
         // I/O failures are logged with the marker name and swallowed, so callers cannot tell
         // whether the marker exists.
         Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
      }

   }

   /**
    * Decodes through ImageDecoder, with a HeaderListener that receives the requested width, height
    * and options, and accepts only an animated result.
    */
   public static DrawableResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
      if (drawable instanceof AnimatedImageDrawable) {
         return new DrawableResource(2, (AnimatedImageDrawable)drawable);
      } else {
         // A still image or any other Drawable type is rejected with an IOException whose message
         // includes that drawable.
         throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
      }
   }

   /**
    * Maps a touch position, given as fractions of the view, into sensor coordinates; the result
    * also carries depth as its size.
    */
   public FocusPoint computePoint(float xFract, float yFract, float depth) {
      LensInfo lensInfo = (LensInfo)this.payload;
      // A lens facing value of 0 counts as front-facing here; the rotation is then mirrored and
      // the final x is flipped.
      boolean isFrontFacing = lensInfo.getLensFacing() == 0;
      int rotation = 0;

      try {
         // If the display rotation cannot be read or converted, the exception is ignored and
         // rotation stays 0.
         int degrees = lensInfo.getRotationDegrees(((Display)this.target).getRotation());
         // For a front-facing lens the rotation runs the other way, e.g. 90 degrees from the lens
         // gives (360 - 90) % 360 = 270, while 0 stays 0 because of the modulo.
         rotation = isFrontFacing ? (360 - degrees) % 360 : degrees;
      } catch (Exception e) {
      }

      // Axes are swapped unless the sensor is rotated by 90 or 270 degrees
      if (rotation != 90 && rotation != 270) {
         float tmp = yFract;
         yFract = xFract;
         xFract = tmp;
      }

      // Example for a back lens at rotation 90 with inputs x 0.2 and y 0.7: no swap happens, x
      // becomes 1 - 0.2 = 0.8, and the final point is (0.7, 0.8).
      if (rotation == 90) {
         xFract = 1.0F - xFract;
      } else if (rotation == 180) {
         yFract = 1.0F - yFract;
         xFract = 1.0F - xFract;
      } else if (rotation == 270) {
         yFract = 1.0F - yFract;
      }

      // Example at rotation 0 with inputs x 0.2 and y 0.7: the swap gives y 0.2 and x 0.7, so a
      // back lens yields (0.2, 0.7) and a front lens yields (0.8, 0.7).
      float x = isFrontFacing ? 1.0F - yFract : yFract;
      // Dividing by 1.0F leaves each coordinate unchanged, so fractions between 0 and 1 stay
      // between 0 and 1.
      PointF result = new PointF(x / 1.0F, xFract / 1.0F);
      FocusPoint point = new FocusPoint();
      point.x = result.x;
      point.y = result.y;
      point.size = depth;
      return point;
   }

   /**
    * First forwards the event to the parent fragment's child manager with onlyRecursive set to
    * true, so ancestors are notified before this manager looks at its own registered entries in
    * payload.
    */
   public void dispatchOnFragmentActivityCreated(FragmentItem f, Bundle savedInstanceState, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         // The parent's manager receives true, which marks the call as coming from a child manager
         // rather than from this manager's own fragment.
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentActivityCreated(f, savedInstanceState, true);
      }

      // Any registered callback makes this fail
      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Same parent-first forwarding as the other dispatch methods; activity is read from the host
    * but not passed on.
    */
   public void dispatchOnFragmentAttached(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentStack fm = (FragmentStack)this.target;
      HostActivity activity = fm.host.activity;
      FragmentItem parent = fm.parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentAttached(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Forwards the created event to the parent's lifecycle callbacks first, then checks this
    * manager's registered entries.
    */
   public void dispatchOnFragmentCreated(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentCreated(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Forwards the destroyed event up the parent chain before looking at this manager's entries.
    */
   public void dispatchOnFragmentDestroyed(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentDestroyed(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentDetached(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentDetached(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentPaused(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentPaused(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentPreAttached(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentPreAttached(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentPreCreated(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentPreCreated(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentResumed(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentResumed(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Like dispatchOnFragmentAttached, it reads the host activity, then forwards the save-state
    * event to the parent with onlyRecursive true.
    */
   public void dispatchOnFragmentSaveInstanceState(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentStack fm = (FragmentStack)this.target;
      HostActivity activity = fm.host.activity;
      FragmentItem parent = fm.parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentSaveInstanceState(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentStarted(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentStarted(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentStopped(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentStopped(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Requires both the fragment and its view to be non-null before forwarding the view to the
    * parent manager.
    */
   public void dispatchOnFragmentViewCreated(FragmentItem f, View v, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      Args.requireNotNull("v", v);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentViewCreated(f, v, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   public void dispatchOnFragmentViewDestroyed(FragmentItem f, boolean onlyRecursive) {
      Args.requireNotNull("f", f);
      FragmentItem parent = ((FragmentStack)this.target).parentFragment;
      if (parent != null) {
         parent.getChildManager().lifecycleCallbacks.dispatchOnFragmentViewDestroyed(f, true);
      }

      Iterator iterator = ((CopyOnWriteArrayList)this.payload).iterator();
      if (iterator.hasNext()) {
         if (iterator.next() != null) {
            throw new ClassCastException();
         }
         if (onlyRecursive) {
            throw null;
         }
         throw null;
      }

   }

   /**
    * Writes a readable dump of every loader entry kept in the store in payload; nothing is written
    * when the store holds no entries.
    */
   public void dumpLoaders(String prefix, PrintWriter writer) {
      LoaderStore loaderManager = (LoaderStore)this.payload;
      if (loaderManager.entries.size > 0) {
         writer.print(prefix);
         writer.println("Loaders:");
         // Nested sections use growing indents: with an empty prefix, entry lines start with two
         // spaces, entry details with four, and loader details with six.
         String innerPrefix = prefix + "    ";

         for(int i = 0; i < loaderManager.entries.size; ++i) {
            LoaderEntry li = (LoaderEntry)loaderManager.entries.values[i];
            writer.print(prefix);
            writer.print("  #");
            // Entries are printed in the store's array order, each with its own key from the
            // parallel keys array.
            writer.print(loaderManager.entries.keys[i]);
            writer.print(": ");
            writer.println(li.toString());
            writer.print(innerPrefix);
            writer.print("mId=");
            writer.print(0);
            writer.print(" mArgs=");
            // The id is always printed as 0 and the arguments as null, whatever the entry holds.
            writer.println((Object)null);
            writer.print(innerPrefix);
            writer.print("mLoader=");
            writer.println(li.loader);
            DataLoader loader = li.loader;
            String innerPrefix2 = innerPrefix + "  ";
            loader.getClass();
            writer.print(innerPrefix2);
            writer.print("mId=");
            writer.print(0);
            writer.print(" mListener=");
            writer.println(loader.listener);
            // Start and change flags are printed only when at least one is true; processing-change
            // is always printed as false.
            if (loader.started || loader.contentChanged) {
               writer.print(innerPrefix2);
               writer.print("mStarted=");
               writer.print(loader.started);
               writer.print(" mContentChanged=");
               writer.print(loader.contentChanged);
               writer.print(" mProcessingChange=");
               writer.println(false);
            }

            if (loader.abandoned || loader.reset) {
               writer.print(innerPrefix2);
               writer.print("mAbandoned=");
               writer.print(loader.abandoned);
               writer.print(" mReset=");
               writer.println(loader.reset);
            }

            // Each task line is printed only when that task exists, and its waiting value is
            // always printed as false.
            if (loader.task != null) {
               writer.print(innerPrefix2);
               writer.print("mTask=");
               writer.print(loader.task);
               writer.print(" waiting=");
               loader.task.getClass();
               writer.println(false);
            }

            if (loader.cancellingTask != null) {
               writer.print(innerPrefix2);
               writer.print("mCancellingTask=");
               writer.print(loader.cancellingTask);
               writer.print(" waiting=");
               loader.cancellingTask.getClass();
               writer.println(false);
            }

            // The callbacks section appears only when an observer is attached, and shows whether
            // that observer has already received data.
            if (li.observer != null) {
               writer.print(innerPrefix);
               writer.print("mCallbacks=");
               writer.println(li.observer);
               LoaderObserver callbacks = li.observer;
               innerPrefix2 = innerPrefix + "  ";
               callbacks.getClass();
               writer.print(innerPrefix2);
               writer.print("mDeliveredData=");
               writer.println(callbacks.deliveredData);
            }

            writer.print(innerPrefix);
            writer.print("mData=");
            DataLoader dataLoader = li.loader;
            Object data = li.getValue();
            dataLoader.getClass();
            // The data is shown as its class's simple name followed by the hex identity hash of
            // the class, not of the object, e.g. "ArrayList{" then hex digits then "}", or "null".
            StringBuilder sb = new StringBuilder(64);
            if (data == null) {
               sb.append("null");
            } else {
               Class cls = data.getClass();
               sb.append(cls.getSimpleName());
               sb.append("{");
               sb.append(Integer.toHexString(System.identityHashCode(cls)));
               sb.append("}");
            }

            writer.println(sb.toString());
            writer.print(innerPrefix);
            writer.print("mStarted=");
            // An entry counts as started when its activeCount is above zero.
            writer.println(li.activeCount > 0);
         }

      }
   }

   /**
    * Looks up the group for key, creating an empty group when there is none, moves that group to
    * the front of the recency list, and pops the group's most recently added value, or returns
    * null when the group is empty.
    */
   public Object get(PoolKey key) {
      HashMap cache = (HashMap)this.payload;
      EntryNode item = (EntryNode)cache.get(key);
      if (item == null) {
         item = new EntryNode(key);
         cache.put(key, item);
      } else {
         // When a group already exists the map keeps its own key, so the caller's equal key is no
         // longer needed and is passed to offer().
         key.offer();
      }

      // Unlink the entry and move it right after the head
      EntryNode tmp = item.prev;
      tmp.next = item.next;
      item.next.prev = tmp;
      tmp = (EntryNode)this.target;
      item.prev = tmp;
      item.next = tmp.next;
      item.next.prev = item;
      item.prev.next = item;
      // A group whose value list was never created counts as having zero values.
      int size;
      if (item.values != null) {
         size = item.values.size();
      } else {
         size = 0;
      }

      Object result;
      // Values come out last-in first-out, e.g. after putEntry adds a then b under one key, two
      // get calls return b and then a, and a third returns null.
      if (size > 0) {
         result = item.values.remove(size - 1);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Evicts from the least-recently-used end: walks backwards from the tail and returns the last
    * value of the first group that still holds one, or null once the walk gets back to the head.
    */
   public Object removeLast() {
      EntryNode head = (EntryNode)this.target;
      EntryNode last = head.prev;
      while (true) {
         // Reaching the sentinel head means every group has been examined and none had a value.
         boolean equals = last.equals(head);
         Object value = null;
         if (equals) {
            return null;
         }

         ArrayList values = last.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         if (size > 0) {
            value = last.values.remove(size - 1);
         }

         if (value != null) {
            return value;
         }

         // An emptied group is unlinked and removed from the map, and its key goes to offer(), so
         // later lookups start a fresh group.
         EntryNode prev = last.prev;
         prev.next = last.next;
         last.next.prev = prev;
         HashMap map = (HashMap)this.payload;
         PoolKey key = last.key;
         map.remove(key);
         key.offer();
         // The unlinked node still points to its old predecessor, so the walk continues from
         // there.
         last = last.prev;
      }
   }

   @Override
   public ProfileSet getSupportedOutputSizes(int format) {
      ProfileProvider delegate = (ProfileProvider)this.target;
      if (!delegate.isSupported(format)) {
         return null;
      }

      ProfileSet sizes = delegate.getSupportedOutputSizes(format);
      MultiTypeHolder filter = (MultiTypeHolder)this.payload;
      // The filter in payload keeps its quirk list in its own payload and the common sizes in its
      // target; with no quirks the delegate's profiles pass through unchanged.
      if (!((ArrayList)filter.payload).isEmpty()) {
         ProfileSet filtered = null;
         if (sizes != null) {
            if (((ArrayList)filter.payload).isEmpty()) {
               filtered = sizes;
            } else {
               ArrayList validOutputDescriptors = new ArrayList();

               // Example: if the common sizes are {1920x1080} and the profiles are 1920x1080 and
               // 1280x720, only the 1920x1080 profile is kept.
               for(VideoSpec descriptor : (List<VideoSpec>)sizes.getVideoProfiles()) {
                  Size size = new Size(descriptor.width, descriptor.height);
                  if (((Set)filter.target).contains(size)) {
                     validOutputDescriptors.add(descriptor);
                  }
               }

               // When no profile matches, or the delegate returned null, the result stays null
               // rather than an empty set; the new set keeps the original duration, file format
               // and audio profiles.
               if (!validOutputDescriptors.isEmpty()) {
                  filtered = ProfileSets.create(sizes.getDefaultDuration(), sizes.getFileFormat(), sizes.getAudioProfiles(), validOutputDescriptors);
               }
            }
         }

         sizes = filtered;
      }

      return sizes;
   }

   @Override
   public int getFormat() {
      return ((MultiService)this.target).getFormat();
   }

   @Override
   public int getHeight() {
      return ((MultiService)this.target).getHeight();
   }

   @Override
   public int getMaxImages() {
      return ((MultiService)this.target).getMaxImages();
   }

   @Override
   public Surface getSurface() {
      return ((MultiService)this.target).getSurface();
   }

   @Override
   public int getWidth() {
      return ((MultiService)this.target).getWidth();
   }

   @Override
   public void onDecoded(BitmapStore bitmapStore, Bitmap bitmap) {
      try {
         ErrorCapturingStream stream = (ErrorCapturingStream)this.payload;
         IOException exception = stream.exception;
         if (exception != null) {
            // The bitmap goes back to the store before the throw, so a failed decode does not keep
            // the bitmap it produced.
            if (bitmap != null) {
               bitmapStore.put(bitmap);
            }

            throw exception;
         }
      } catch (Throwable t) {
         // The IOException is checked, but this override declares none; sneakyRethrow lets it
         // escape unchanged.
         throw sneakyRethrow(t);
      }
   }

   @Override
   public void onError(Throwable t) {
      switch (this.kind) {
         case 2:
            // A cancellation cancels the task in payload without interrupting it; any other error
            // still completes the completer in target, with null.
            if (t instanceof CancelledOperationException) {
               Checks.check(null, ((CompletableTask)this.payload).cancel(false));
            } else {
               Checks.check(null, ((FutureCompleter)this.target).complete(null));
            }
            return;
         case 23:
            ((FutureCompleter)this.target).fail(t);
            return;
         default:
            Logger.debug("Recorder", "Error in ReadyToReleaseFuture: " + t);
      }
   }

   @Override
   public void d(Exception e) {
      SourceLoader loader = (SourceLoader)this.payload;
      LoadEntry callback = (LoadEntry)this.target;
      LoadEntry current = loader.loadingData;
      // The identity check drops a late failure from a load that has since been replaced, so it
      // cannot be reported against the current one.
      if (current != null && current == callback) {
         SourceLoader loader2 = (SourceLoader)this.payload;
         LoadEntry request = (LoadEntry)this.target;
         FetcherCallback fetcherCallback = loader2.callback;
         DataKey originalKey = loader2.originalKey;
         e_2 fetcher = request.fetcher;
         fetcherCallback.onFetchFailed(originalKey, e, fetcher, fetcher.c());
      }

   }

   @Override
   public void i(Object data) {
      SourceLoader loader = (SourceLoader)this.payload;
      LoadEntry callback = (LoadEntry)this.target;
      LoadEntry current = loader.loadingData;
      // Results from an entry the loader is no longer waiting on are dropped, as in the failure
      // path.
      if (current != null && current == callback) {
         SourceLoader loader2 = (SourceLoader)this.payload;
         LoadEntry request = (LoadEntry)this.target;
         CacheStrategy strategy = loader2.helper.cacheStrategy;
         // Non-null data that the cache strategy accepts for the fetcher's c() value is stored as
         // pendingData and the work is rescheduled; null data or rejected data goes straight to
         // onFetchReady with the entry's source key.
         if (data != null && strategy.isCacheable(request.fetcher.c())) {
            loader2.pendingData = data;
            loader2.callback.reschedule();
         } else {
            FetcherCallback fetcherCallback = loader2.callback;
            CacheKey sourceKey = request.sourceKey;
            e_2 fetcher = request.fetcher;
            fetcherCallback.onFetchReady(sourceKey, data, fetcher, fetcher.c(), loader2.originalKey);
         }
      }

   }

   @Override
   public void onLog(String message) {
      EventSinkHandle eventSink = ((StreamPlugin)((DownloadController)this.target).plugin).eventSink;
      if (eventSink != null) {
         eventSink.error("-1", message, message);
      }

   }

   @Override
   public void onRequest(Object host, Object requestEngine) {
      int callbackMode = 0;
      switch (this.kind) {
         case 15: {
            BaseClient remoteClient = (RemoteClient)host;
            TaskSource taskSource = (TaskSource)requestEngine;
            RequestHolder requestHolder = (RequestHolder)this.target;
            ResultBinder listener = new ResultBinder(taskSource);
            BinderProxy service = (RemoteService)remoteClient.getService();
            // Parcel layout: the interface token, the result binder, the int 1, the payload's own
            // fields, then the tag; the service is called with code 4.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelSupport.marker;
            parcel.writeStrongBinder(listener);
            RequestPayload data = (RequestPayload)this.payload;
            // The 1 written before the payload is followed by its fields, so a reader expecting
            // this layout can see that a payload is present.
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            parcel.writeString(requestHolder.tag);
            service.call(parcel, 4);
            return;
         }
         default: {
            TaskSource taskSource = (TaskSource)requestEngine;
            LocationClient client = (LocationClient)host;
            MultiService locationPlatformService = (MultiService)this.target;
            LocationRequest requestImpl = (LocationRequest)this.payload;
            client.getClass();
            // The listener holder's key identifies this registration in the client's listener map,
            // so a repeated registration for the same listener finds the earlier transport.
            CallbackHolder dispatcher = locationPlatformService.getListenerHolder();
            ListenerId key = (ListenerId)dispatcher.key;
            Objects.requireNonNull(key);
            // Callback mode is chosen only when the service advertises the
            // "location_updates_with_callback" feature at version 1 or higher; no feature list, or
            // an older version, keeps the registration mode.
            ApiFeature[] features = client.getAvailableFeatures();
            if (features != null) {
               int i = 0;
               ApiFeature feature;
               while (true) {
                  if (i >= features.length) {
                     feature = null;
                     break;
                  }

                  feature = features[i];
                  if ("location_updates_with_callback".equals(feature.name)) {
                     break;
                  }

                  i++;
               }

               if (feature != null && feature.getVersion() >= 1L) {
                  callbackMode = 1;
               }
            }

            // The listener map is read and updated under its own lock, so two registrations for
            // the same key cannot both create a transport.
            synchronized(client.listeners) {
               ListenerTransport wrapper = (ListenerTransport)client.listeners.getOrDefault(key, null);
               ListenerTransport wrapper2;
               // In registration mode an existing transport is reused and given the new holder; in
               // callback mode a new transport always replaces the old one in the map.
               if (wrapper != null && callbackMode == 0) {
                  wrapper.setHolder(dispatcher);
                  wrapper2 = wrapper;
                  wrapper = null;
               } else {
                  wrapper2 = new ListenerTransport(locationPlatformService);
                  client.listeners.put(key, wrapper2);
               }

               // In callback mode both the previous transport (possibly null) and the new one go
               // into the request, which is sent with code 88 along with the location request and
               // a status callback.
               if (callbackMode != 0) {
                  BinderProxy service = (LocationService)client.getService();
                  // The client identity joins the key's type and the listener's identity hash,
                  // e.g. a type "X" and hash 12345 give "X@12345".
                  int identifier = System.identityHashCode(key.listener);
                  String clientIdentity = key.type + "@" + identifier;
                  UpdateRequest request = new UpdateRequest(2, wrapper, wrapper2, null, clientIdentity);
                  StatusCallback taskApiWrapper = new StatusCallback(null, taskSource);
                  Parcel wrapperParcel = Parcel.obtain();
                  wrapperParcel.writeInterfaceToken(service.descriptor);
                  ParcelHelper.write(wrapperParcel, request);
                  ParcelHelper.write(wrapperParcel, requestImpl);
                  wrapperParcel.writeStrongBinder(taskApiWrapper);
                  service.send(wrapperParcel, 88);
               } else {
                  BinderProxy service = (LocationService)client.getService();
                  // In registration mode the location request is wrapped with an expiry of
                  // Long.MAX_VALUE and sent with code 59, together with the transport and a
                  // callback that completes the task source.
                  RequestWrapper request = new RequestWrapper(requestImpl, null, false, false, false, false, Long.MAX_VALUE);
                  RegistrationCallback taskApiWrapper = new RegistrationCallback(taskSource, wrapper2);
                  int identifier = System.identityHashCode(key.listener);
                  String clientIdentity = key.type + "@" + identifier;
                  UpdateRegistration registration = new UpdateRegistration(1, request, null, wrapper2, null, taskApiWrapper, clientIdentity);
                  Parcel wrapperParcel = Parcel.obtain();
                  wrapperParcel.writeInterfaceToken(service.descriptor);
                  ParcelHelper.write(wrapperParcel, registration);
                  service.send(wrapperParcel, 59);
               }

            }
            return;
         }
      }
   }

   @Override
   public void onReleased(Object value) {
      switch (this.kind) {
         case 2: {
            Void reel = (Void)value;
            Checks.check(null, ((FutureCompleter)this.target).complete(null));
            return;
         }
         case 23: {
            Void v = (Void)value;
            ((FutureCompleter)this.target).complete((CompletionValue)this.payload);
            return;
         }
         default: {
            MediaEncoder releasedEncoder = (MediaEncoder)value;
            Logger.debug("Recorder", "VideoEncoder can be released: " + releasedEncoder);
            // A null encoder is only logged; no recorder state changes.
            if (releasedEncoder != null) {
               VideoRecorder recorder = (VideoRecorder)this.payload;
               Future future = recorder.releaseFuture;
               // The encoder is released here only if the pending release future could still be
               // cancelled and the encoder is the recorder's current one; either way the recorder
               // then moves to the state held in target, drops its encoder output and finishes the
               // release.
               if (future != null && future.cancel(false)) {
                  MediaEncoderImpl encoder = recorder.videoEncoder;
                  if (encoder != null && encoder == releasedEncoder) {
                     VideoRecorder.releaseEncoder(encoder);
                  }
               }

               recorder.pendingState = (RecordingState)this.target;
               recorder.setEncoderOutput(null);
               recorder.finishRelease(false);
            }
            return;
         }
      }
   }

   @Override
   public void release() {
      ((MultiService)this.target).release();
   }

   public void getLastLocation(LocationResultCallback callback) {
      // Reports the best last known position across all providers to callback, calling onSuccess
      // or onFailure exactly once.
      if (callback == null) {
         throw new NullPointerException("callback == null");
      }

      LocationManager manager = (LocationManager)((L1_2)this.target).U;
      Location bestLocation = null;
      for (String provider : manager.getAllProviders()) {
         Location lastKnownLocation;
         try {
            // A provider that rejects the query is logged and skipped, so one bad provider does
            // not stop the search.
            lastKnownLocation = manager.getLastKnownLocation(provider);
         } catch (IllegalArgumentException e) {
            Log.e("AndroidLocationEngine", e.toString());
            lastKnownLocation = null;
         }

         // A candidate replaces the current best only when LocationUtils.isBetter prefers it; the
         // first non-null fix is compared against a null best.
         if (lastKnownLocation == null || !LocationUtils.isBetter(lastKnownLocation, bestLocation)) {
            continue;
         }

         bestLocation = lastKnownLocation;
      }

      // The winning fix is delivered as a batch of one; when no provider had a fix, the failure
      // message is "Last location unavailable".
      if (bestLocation != null) {
         ArrayList list = new ArrayList<>();
         list.add(bestLocation);
         callback.onSuccess(new LocationBatch(list));
      } else {
         callback.onFailure(new Exception("Last location unavailable"));
      }
   }

   public void removeLocationCallback(LocationResultCallback callback) {
      // Unregisters the listener created for callback by requestLocationUpdates2; if the map was
      // never created or has no entry for callback, nothing is removed.
      if (callback == null) {
         throw new NullPointerException("callback == null");
      } else {
         ConcurrentHashMap cache = (ConcurrentHashMap)this.payload;
         Object listener = null;
         if (cache != null) {
            // Removing the mapping first means a second call with the same callback finds nothing
            // and does not unregister again.
            listener = cache.remove(callback);
         }

         L1_2 locationProvider = (L1_2)this.target;
         LocationListener locationListener = (LocationListener)listener;
         if (locationListener != null) {
            LocationManager locationManager = (LocationManager)locationProvider.U;
            locationManager.removeUpdates(locationListener);
         }

      }
   }

   public void requestLocationUpdates2(LocationRequestOptions locationOptions, LocationResultCallback callback, Looper looper) {
      // Registers callback for location updates through the best enabled provider, keeping one
      // listener adapter per callback so that removeLocationCallback can find it later.
      if (callback == null) {
         throw new NullPointerException("callback == null");
      } else {
         // The map is created on first use because the constructor used for location holders
         // leaves payload null.
         if ((ConcurrentHashMap)this.payload == null) {
            this.payload = new ConcurrentHashMap();
         }

         Object listener = ((ConcurrentHashMap)this.payload).get(callback);
         L1_2 locationProvider = (L1_2)this.target;
         // An existing adapter is reused, so repeat requests with the same callback register the
         // same listener rather than adding a second one.
         if (listener == null) {
            listener = new LocationListenerAdapter(callback);
         }

         ((ConcurrentHashMap)this.payload).put(callback, listener);
         if (looper == null) {
            // Without a looper, updates are delivered on the main thread.
            looper = Looper.getMainLooper();
         }

         LocationListener locationListener = (LocationListener)listener;
         // The criteria ask for fine accuracy, allow cost and accept high power; only enabled
         // providers are considered, and when none fits, "passive" is used.
         Criteria criteria = new Criteria();
         criteria.setAccuracy(Criteria.ACCURACY_FINE);
         criteria.setCostAllowed(true);
         criteria.setPowerRequirement(Criteria.POWER_HIGH);
         LocationManager locationManager = (LocationManager)locationProvider.U;
         String provider = locationManager.getBestProvider(criteria, true);
         if (provider == null) {
            provider = "passive";
         }

         String responseType = provider;
         // The chosen provider name is written to the provider object's V field, and the gps check
         // below reads it back from there.
         locationProvider.V = responseType;
         // Updates are requested every 1000 ms with a minimum distance of 0, so movement does not
         // gate delivery.
         locationManager.requestLocationUpdates(responseType, 1000L, 0.0F, locationListener, looper);
         // When gps is chosen, network updates are also requested with the same listener; a device
         // without a network provider throws IllegalArgumentException, which is printed and
         // ignored.
         if (((String)locationProvider.V).equals("gps")) {
            try {
               ((LocationManager)locationProvider.U).requestLocationUpdates("network", 1000L, 0.0F, locationListener, looper);
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            }
         }

      }
   }

   @Override
   public void resetCounter() {
      BufferedStream counter = (BufferedStream)this.target;
      synchronized(counter) {
         counter.markLimit = counter.buffer.length;
      }
   }

   /**
    * Returns the mutable list for enumType, creating it on first use, and records the key in
    * payload in first-seen order without duplicates.
    */
   public synchronized List getOrCreateList(String enumType) {
      if (!((ArrayList)this.payload).contains(enumType)) {
         ((ArrayList)this.payload).add(enumType);
      }

      List cachedList = (List)((HashMap)this.target).get(enumType);
      if (cachedList == null) {
         cachedList = new ArrayList();
         ((HashMap)this.target).put(enumType, cachedList);
      }

      return cachedList;
   }

   /**
    * Collects the distinct resource classes that an entry can produce from data of the given type
    * and that are assignable to valueType, walking keys in the order getOrCreateList first saw
    * them.
    */
   public synchronized ArrayList findMatchingValues(Class type, Class valueType) {
      ArrayList resourceClasses = new ArrayList();

      for(String key : (ArrayList<String>)this.payload) {
         List entries = (List)((HashMap)this.target).get(key);
         if (entries != null) {
            for(ResourceEntry entry : (List<ResourceEntry>)entries) {
               // An entry matches when its data class is the same as or a supertype of type, and
               // its resource class is the same as or a subtype of valueType, e.g. type
               // FileInputStream, data class InputStream, resource class Bitmap and valueType
               // Object.
               boolean matches = entry.dataClass.isAssignableFrom(type) && valueType.isAssignableFrom(entry.resourceClass);
               // Each resource class is added once, in the order its first match was found.
               if (matches && !resourceClasses.contains(entry.resourceClass)) {
                  resourceClasses.add(entry.resourceClass);
               }
            }
         }
      }

      return resourceClasses;
   }

   /**
    * Adds value to the group for key; a new group is linked just before the head, at the
    * least-recently-used end, while an existing group keeps its place.
    */
   public void putEntry(PoolKey key, Object value) {
      HashMap cache = (HashMap)this.payload;
      EntryNode node = (EntryNode)cache.get(key);
      if (node == null) {
         node = new EntryNode(key);
         node.prev = node;
         EntryNode head = (EntryNode)this.target;
         node.prev = head.prev;
         node.next = head;
         head.prev = node;
         node.prev.next = node;
         cache.put(key, node);
      } else {
         // As in get, an equal key already held by the map makes the caller's key redundant, so it
         // is passed to offer().
         key.offer();
      }

      if (node.values == null) {
         node.values = new ArrayList();
      }

      // Values are appended, so get and removeLast, which take from the end, return the latest
      // added value first.
      node.values.add(value);
   }

   /**
    * Drops one holder count for safeKey and unlocks its lock; when the count reaches zero the
    * entry leaves the map and goes back to the pool.
    */
   public void releaseLock(String safeKey) {
      LockEntry entry;
      synchronized(this) {
         Object value = ((HashMap)this.target).get(safeKey);
         // Releasing a key that has no entry fails here instead of with a NullPointerException
         // later.
         Guard.notNull("Argument must not be null", value);
         entry = (LockEntry)value;
         int holders = entry.holders;
         // A count already below 1 means more releases than acquisitions, which is reported with
         // the key.
         if (holders < 1) {
            throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                  + ", interestedThreads: " + entry.holders);
         }

         if ((entry.holders = holders - 1) == 0) {
            LockEntry removed = (LockEntry)((HashMap)this.target).remove(safeKey);
            // The entry removed for the key must be the one just decremented; any other entry
            // indicates that the map was changed without this lock.
            if (!removed.equals(entry)) {
               throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                     + ", but actually removed: " + removed + ", safeKey: " + safeKey);
            }

            ((LockPool)this.payload).release(removed);
         }
      }

      // The unlock happens after leaving the synchronized block, so the monitor on this holder is
      // not held while the lock itself is released.
      entry.lock.unlock();
   }

   @Override
   public boolean isSupported(int format) {
      ProfileProvider delegate = (ProfileProvider)this.target;
      if (!delegate.isSupported(format)) {
         return false;
      } else {
         MultiTypeHolder filter = (MultiTypeHolder)this.payload;
         // With no quirks the delegate's answer stands; with quirks, a null profile set or no
         // matching size returns false.
         if (!((ArrayList)filter.payload).isEmpty()) {
            ProfileSet sizes = delegate.getSupportedOutputSizes(format);
            if (sizes == null) {
               return false;
            } else if (((ArrayList)filter.payload).isEmpty()) {
               return !sizes.getVideoProfiles().isEmpty();
            } else {
               for(VideoSpec descriptor : (List<VideoSpec>)sizes.getVideoProfiles()) {
                  Size size = new Size(descriptor.width, descriptor.height);
                  if (((Set)filter.target).contains(size)) {
                     return true;
                  }
               }

               return false;
            }
         } else {
            return true;
         }
      }
   }

   public WrappedImage wrapImage(CameraImage image) {
      // Attaches the pending capture request's tag to image; a null image returns null and leaves
      // the request in place.
      if (image == null) {
         return null;
      } else {
         // Checks that a request is pending before its fields are read.
         Checks.check("Pending request should not be null", (CaptureRequestInfo)this.payload != null);
         CaptureRequestInfo request = (CaptureRequestInfo)this.payload;
         // The tag maps the request's tag key to its first stage id, so each wrapped image carries
         // only the first stage.
         Pair captureIdPair = new Pair<>(request.tagKey, request.stageIds.get(0));
         ImageTags imageTagBundle = ImageTags.empty;
         ArrayMap tagMap = new ArrayMap<>();
         tagMap.put((String)captureIdPair.first, captureIdPair.second);
         ImageTags tags = new ImageTags(tagMap);
         // The request is cleared once used, so every image after this needs a new request in
         // payload.
         this.payload = null;
         // The wrapper records the image's own width and height and its timestamp, next to the new
         // tags.
         return new WrappedImage(image, new Size(image.getWidth(), image.getHeight()), new CameraImageInfo(new ImageMetadata(null, tags, image.getImageInfo().getTimestamp())));
      }
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 6: {
            // Lists groups from front to back as key and value count, e.g. groups a with 2 values
            // and b with none give "GroupedLinkedMap( {a:2}, {b:0} )".
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            EntryNode head = (EntryNode)this.target;
            EntryNode current = head.next;
            boolean hasEntries = false;
            while (!current.equals(head)) {
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               current = current.next;
               hasEntries = true;
            }

            if (hasEntries) {
               // Removes the trailing ", " left after the last group; an empty map prints
               // "GroupedLinkedMap(  )".
               builder.delete(builder.length() - 2, builder.length());
            }

            return builder.append(" )").toString();
         }
         case 22: {
            // Shows the entry point held in target, followed by the callback library path and
            // function name from the callback information in payload.
            StringBuilder builder = new StringBuilder("DartCallback( bundle path: ").append((String)this.target)
                  .append(", library path: ");
            FlutterCallbackInformation information = (FlutterCallbackInformation)this.payload;
            return StringHelper.concat(builder.append(information.callbackLibraryPath).append(", function: "),
                  information.callbackName, " )");
         }
         case 26: {
            // Prints this holder's identity hash, then the owner's simple class name with the
            // identity hash of that class, not of the owner object.
            StringBuilder builder = new StringBuilder(128).append("LoaderManager{")
                  .append(Integer.toHexString(System.identityHashCode(this))).append(" in ");
            Class ownerClass = ((androidx.lifecycle.s_2)this.target).getClass();
            return builder.append(ownerClass.getSimpleName()).append("{")
                  .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * General constructor that sets all three fields directly.
    */
   public MultiTypeHolder(Object target, int kind, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Same as the three-field constructor except for parameter order; the boolean is not read and
    * only keeps the two signatures apart.
    */
   public MultiTypeHolder(Object payload, Object target, int kind, boolean dummy) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Keeps the camera constraints in payload and leaves target null.
    */
   public MultiTypeHolder(CameraConstraints cameraRestrictions) {
      this.kind = 28;
      this.payload = cameraRestrictions;
   }

   /**
    * Builds a fragment lifecycle dispatcher for fragmentManager, with an empty copy-on-write list
    * in payload for registered entries.
    */
   public MultiTypeHolder(FragmentStack fragmentManager) {
      this.kind = 21;
      Args.requireNotNull("fragmentManager", fragmentManager);
      this.target = fragmentManager;
      this.payload = new CopyOnWriteArrayList();
   }

   /**
    * Wraps a profile provider with a kind-8 filter built from the device quirks of the given list;
    * getSupportedOutputSizes and isSupported both read that filter.
    */
   public MultiTypeHolder(ProfileProvider infoRepository, QuirkList cameraQuirks) {
      this.kind = 9;
      this.target = infoRepository;
      ArrayList deviceQuirks = cameraQuirks.getAll(DeviceQuirk.class);
      this.payload = new MultiTypeHolder(deviceQuirks);
   }

   /**
    * Fetches the LoaderStore for owner's view-model store and keeps it in payload, under the
    * default key prefix followed by the class's canonical name.
    */
   public MultiTypeHolder(androidx.lifecycle.s_2 owner, androidx.lifecycle.V_2 viewModelStore) {
      this.kind = 26;
      this.target = owner;
      androidx.lifecycle.U_2 factory = new androidx.lifecycle.U_2(viewModelStore, LoaderStore.FACTORY);
      String canonicalName = LoaderStore.class.getCanonicalName();
      // Class.getCanonicalName returns null for local and anonymous classes, and then no key can
      // be built.
      if (canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      } else {
         this.payload = factory.O(LoaderStore.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
      }
   }

   /**
    * Builds a size filter: payload holds a copy of the quirk list and target the sizes that all of
    * them support.
    */
   public MultiTypeHolder(ArrayList phoneQuirks) {
      this.kind = 8;
      ArrayList quirks = new ArrayList();
      this.payload = quirks;
      quirks.addAll(phoneQuirks);
      Set commonSizes;
      // No quirks gives an empty size set; the filtering methods check for an empty quirk list
      // first, so this empty set does not filter anything out.
      if (phoneQuirks.isEmpty()) {
         commonSizes = Collections.emptySet();
      } else {
         // Keep only the sizes supported by every quirk
         commonSizes = new HashSet(((SizeQuirk)phoneQuirks.get(0)).getSupportedSizes());

         // Example: quirks supporting {A, B, C} and {B, C, D} leave {B, C}; a later quirk with
         // none in common empties the set.
         for(int i = 1; i < phoneQuirks.size(); ++i) {
            commonSizes.retainAll(((SizeQuirk)phoneQuirks.get(i)).getSupportedSizes());
         }
      }

      this.target = commonSizes;
   }

   /**
    * Sets up fields according to kind; kind 5 leaves both null.
    */
   public MultiTypeHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 5:
            break;
         case 6:
            // Kind 6 is the grouped pool: a sentinel head node with a null key, and the
            // key-to-group map used by get, putEntry and removeLast.
            this.target = new EntryNode(null);
            this.payload = new HashMap();
            break;
         case 7:
            // Kind 7 is the camera registry: a plain object serves as the monitor for addCameras
            // and getCameras, and the insertion-ordered map holds the cameras.
            this.target = new Object();
            this.payload = new LinkedHashMap();
            new HashSet();
            break;
         case 10:
            // Kind 10 backs releaseLock: a key-to-entry map and a LockPool created with argument
            // 4.
            this.target = new HashMap();
            this.payload = new LockPool(4);
            break;
         case 20:
            this.target = new LongSparseArray();
            this.payload = new PriorityQueue();
            break;
         case 24:
            // Kind 24 backs getOrCreateList and findMatchingValues: payload keeps the key order
            // and target maps each key to its list.
            this.payload = new ArrayList();
            this.target = new HashMap();
            break;
         default:
            this.target = new ValueStore();
            this.payload = new ArrayList();
      }
   }

   public MultiTypeHolder(L1_2 client) {
      this.kind = 11;
      // Detects the app's engine label: a non-zero id for the version string resource takes
      // precedence over the asset check below.
      int id = ResourceHelper.getResourceId((Context)client.U, "com.google.firebase.crashlytics.unity_version", "string");
      Context context = (Context)client.U;
      String message;
      // A found resource makes target the first label and payload its version string, logged only
      // when verbose logging is enabled for the tag.
      if (id != 0) {
         this.target = "Unity";
         String unityVersion = context.getResources().getString(id);
         this.payload = unityVersion;
         message = StringJoin.concat("Unity Editor version is: ", unityVersion);
         if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
         }
      } else if (context.getAssets() != null) {
         InputStream is = null;

         // When the resource is missing, the presence of the asset "flutter_assets/NOTICES.Z"
         // decides; failing to open it clears both fields.
         try {
            is = context.getAssets().open("flutter_assets/NOTICES.Z");
         } catch (IOException e) {
            this.target = null;
            this.payload = null;
            return;
         }

         // The stream is only opened to probe for the file and is closed at once; a failure to
         // close also clears both fields.
         if (is != null) {
            try {
               is.close();
            } catch (IOException e) {
               this.target = null;
               this.payload = null;
               return;
            }
         }

         // The asset was found, so target gets the "Flutter" label and payload no version.
         this.target = "Flutter";
         this.payload = null;
         if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
         }
      } else {
         // Without an asset manager no label can be detected, so both fields stay null.
         this.target = null;
         this.payload = null;
      }
   }

   /**
    * Keeps the entry point and callback information for toString; assetManager is not stored.
    */
   public MultiTypeHolder(AssetManager assetManager, String entryPoint, FlutterCallbackInformation callbackInformation) {
      this.kind = 22;
      this.target = entryPoint;
      this.payload = callbackInformation;
   }
}
