/*
 * Shows the file list of an activity-scoped FilesViewModel in a RecyclerView and lets the user add
 * documents, select rows and view the node's listen addresses. onViewCreated wires things in a
 * fixed order: layout mode, FABs and navigation rail, LiveData observers, the adapter, then a
 * hand-built selection tracker. That tracker's touch, mouse and band handlers all register with
 * one ResetManager. Many callbacks go to FilesListener instances told apart by an integer code.
 * The selection is saved as a long array in onSaveInstanceState and read back at the end of
 * onViewCreated. Window width, recomputed on configuration changes, decides the tablet or phone
 * layout of the rail and the FABs.
 */
package threads.server.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import adapters.FilesAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.textfield.TextInputLayout;

import dialogs.CopyListener;
import dialogs.DialogClickListener;

import errors.MultiaddrException;

import events.EventRecord;
import events.EventsStore;

import ipfs.IpfsNode;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import listeners.FilesListener;

import models.FileListObserver;
import models.FilesViewModel;

import multiformats.Multiaddr;

import threads.server.R;

import androidx.recyclerview.selection.BandPredicate;
import androidx.recyclerview.selection.BandSelectionHelper;
import androidx.recyclerview.selection.DefaultBandHost;
import androidx.recyclerview.selection.DefaultCallbacks;
import androidx.recyclerview.selection.DefaultSelectionTracker;
import androidx.recyclerview.selection.EventBackstop;
import androidx.recyclerview.selection.EventRouter;
import androidx.recyclerview.selection.GestureRouter;
import androidx.recyclerview.selection.GestureRunnable;
import androidx.recyclerview.selection.GestureSelectionHelper;
import androidx.recyclerview.selection.HapticFeedbackRunnable;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.MouseInputHandler;
import androidx.recyclerview.selection.OperationMonitor;
import androidx.recyclerview.selection.PointerDragEventInterceptor;
import androidx.recyclerview.selection.ResetManager;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionModeObserver;
import androidx.recyclerview.selection.SelectionObserver;
import androidx.recyclerview.selection.SelectionTrackerBuilder;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.selection.ToolHandlerRegistry;
import androidx.recyclerview.selection.TouchInputHandler;
import androidx.recyclerview.selection.TrackerToAdapterBridge;
import androidx.recyclerview.selection.ViewAutoScroller;
import androidx.recyclerview.selection.ViewPostRunner;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import androidx.core.util.Preconditions;

public class FilesFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    public final ArrayDeque<Integer> pendingQueue = new ArrayDeque<>();
    /**
     * Registered in a field initializer because activity-result launchers have to be registered
     * before the fragment is created. Its results go to FilesListener with code 0.
     */
    public final ActivityResultLauncher permissionsLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new FilesListener(this, 0));
    /**
     * Launched by openFilePicker. The picked documents come back to FilesListener with code 1.
     */
    public final ActivityResultLauncher openDocumentLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new FilesListener(this, 1));
    /**
     * Set in onViewCreated from the activity's ViewModelProvider. It therefore outlives this
     * fragment's view and is shared with anything else scoped to the same activity.
     */
    public FilesViewModel viewModel;
    public FilesAdapter filesAdapter;
    /**
     * Finished and cleared in onDestroyView so that a contextual action bar does not stay up after
     * the view is gone.
     */
    public androidx.appcompat.view.ActionMode actionMode;
    /**
     * Null until onViewCreated assigns it, which is why onSaveInstanceState checks it before
     * saving.
     */
    public DefaultSelectionTracker selectionTracker;
    public FloatingActionButton addFab;
    public ExtendedFloatingActionButton extendedFab;
    public TextInputLayout directoryMenu;
    /**
     * Computed by updateLayoutMode from the window width. It is read for the rail visibility and
     * by updateFabsState.
     */
    public boolean isTabletLayout = false;
    public long lastUpdateTime = 0;
    public RecyclerView recyclerView;
    public NavigationRailView navigationRail;

    @Override
    @SuppressWarnings("RestrictTo")
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the selection into outState under a key ending in tracker.selectionId, together with the
        // key class name. onViewCreated reads the same keys back. Nothing is written when no item is selected.
        DefaultSelectionTracker tracker = selectionTracker;
        if (tracker != null) {
            Selection selectedItems = tracker.selection;
            if (!selectedItems.isEmpty()) {
                String key = "androidx.recyclerview.selection:" + tracker.selectionId;
                StorageStrategy storage = tracker.storage;
                Bundle state = new Bundle();
                state.putString("androidx.recyclerview.selection.type", storage.type.getCanonicalName());
                // Each key is cast to Long, so every key in the selection must be a Long. For
                // example, selected keys 7 and 12 become the array [7, 12] in the selection's
                // iteration order.
                long[] entries = new long[selectedItems.size()];
                Iterator iterator = selectedItems.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    entries[i] = (Long) iterator.next();
                    i++;
                }
                state.putLongArray("androidx.recyclerview.selection.entries", entries);
                outState.putBundle(key, state);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_files, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Any failure while finishing the action mode is swallowed, so view teardown carries on
        // regardless.
        try {
            {
                if (actionMode != null) {
                    actionMode.finish();
                    actionMode = null;
                }
            }
        } catch (Throwable throwable) {
            /* ignore */
        }
    }

    @SuppressLint("UseRequiresApi")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Must run first, because the rail visibility set below reads isTabletLayout.
        updateLayoutMode();

        extendedFab = view.findViewById(R.id.extended_floating_action_add_files);
        extendedFab.setOnClickListener(v -> openFilePicker());

        addFab = view.findViewById(R.id.floating_action_add_files);
        // Both FABs open the same document picker, and updateFabsState decides which one is shown.
        addFab.setOnClickListener(v -> openFilePicker());

        navigationRail = view.findViewById(R.id.navigation_rail);
        navigationRail.setVisibility(isTabletLayout ? View.VISIBLE : View.GONE);
        navigationRail.setOnItemSelectedListener(new FilesListener(this, 2));

        directoryMenu = view.findViewById(R.id.dropdown_directory_menu);

        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so the same FilesViewModel instance survives this fragment's
        // view being recreated.
        viewModel = new ViewModelProvider(activity).get(FilesViewModel.class);

        // the view lifecycle owner only exists while the view does
        LiveData isRoot = viewModel.loading;
        LifecycleOwner owner = getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // LiveData removes observers bound to the view lifecycle owner when the view is destroyed,
        // so a recreated view starts without stale callbacks. Loading values reach FilesListener
        // with code 3.
        isRoot.observe(owner, new FilesListener(this, 3));

        LiveData parentId = viewModel.parentId;
        LifecycleOwner parentOwner = getViewLifecycleOwner();
        if (parentOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // parentId changes reach FilesListener with code 4 and are tied to the same view
        // lifecycle.
        parentId.observe(parentOwner, new FilesListener(this, 4));

        recyclerView = view.findViewById(R.id.recycler_files);

        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // Row events from the adapter go to FilesListener with code 5.
        filesAdapter = new FilesAdapter(requireContext(), new FilesListener(this, 5));
        recyclerView.setAdapter(filesAdapter);
        recyclerView.addOnScrollListener(new FabScrollListener(3, this));

        // selection tracker setup
        RecyclerView recycler = recyclerView;
        FilesAdapter adapter = filesAdapter;
        // These locals feed the builder. The tracker and the handlers below are then built from
        // the builder's own fields rather than from these locals.
        ItemKeyProvider keyProvider = new ItemKeyProvider(adapter);
        ItemDetailsLookup detailsLookup = new ItemDetailsLookup(recycler, 2);
        StorageStrategy storage = new StorageStrategy(27);
        SelectionTrackerBuilder setup = new SelectionTrackerBuilder(recycler, keyProvider, detailsLookup, storage);
        DefaultCallbacks predicate = setup.selectionPredicate;
        StorageStrategy setupStorage = setup.storage;
        String selectionId = setup.selectionId;
        ItemKeyProvider setupKeyProvider = setup.keyProvider;
        DefaultSelectionTracker tracker = new DefaultSelectionTracker(selectionId, setupKeyProvider, predicate, setupStorage);
        RecyclerView setupRecycler = setup.recyclerView;
        ViewPostRunner postRunner = new ViewPostRunner(1, setupRecycler);
        Adapter setupAdapter = setup.adapter;
        new TrackerToAdapterBridge(setupKeyProvider, postRunner, tracker, setupAdapter);
        // Registers the tracker's observer on the adapter so that adapter data changes reach the
        // tracker.
        setupAdapter.registerAdapterDataObserver(tracker.adapterObserver);
        ItemDetailsLookup positionLookup = new ItemDetailsLookup(setupRecycler, 1);
        ViewAutoScroller scroller = new ViewAutoScroller(positionLookup);
        GestureRouter gestureListener = new GestureRouter();
        Context context = setup.context;
        // Gestures the detector recognizes go to gestureListener, whose per-tool-type delegates
        // are filled in by the loops further down.
        GestureDetector detector = new GestureDetector(context, gestureListener);
        OperationMonitor monitor = setup.monitor;
        ItemDetailsLookup itemLookup = new ItemDetailsLookup(setupRecycler, 0);
        GestureSelectionHelper gestureHelper = new GestureSelectionHelper(tracker, predicate, itemLookup, scroller, monitor);
        EventRouter eventRouter = new EventRouter();
        EventRouter gestureRouter = new EventRouter(detector);
        EventRouter dragRouter = new EventRouter();
        EventBackstop backstop = new EventBackstop();
        EventRouter backstopRouter = new EventRouter(backstop);
        // On dragRouter, finger events are passed through backstopRouter to the EventBackstop.
        dragRouter.set(MotionEvent.TOOL_TYPE_FINGER, backstopRouter);
        RecyclerView touchListeners = setupRecycler;
        // RecyclerView offers each touch event to its item touch listeners in the order they were
        // added. eventRouter therefore gets the first chance, then gestureRouter, then dragRouter.
        touchListeners.addOnItemTouchListener(eventRouter);
        touchListeners.addOnItemTouchListener(gestureRouter);
        touchListeners.addOnItemTouchListener(dragRouter);
        ResetManager resetManager = new ResetManager();
        SelectionModeObserver resetObserver = resetManager.selectionObserver;
        // Throws IllegalArgumentException if the reset manager exposes no selection observer.
        Preconditions.checkArgument(resetObserver != null);
        ArrayList observers = tracker.observers;
        // Added first, so the restore loop at the end of onViewCreated, which walks observers
        // backwards, reaches it last.
        observers.add(resetObserver);
        // Events whose tool type is unknown go to the reset manager's input listener.
        eventRouter.set(MotionEvent.TOOL_TYPE_UNKNOWN, resetManager.inputListener);
        // The tracker, monitor, gesture helper, routers and backstop all register here so that one
        // reset clears their state together. The band controller joins further down when it is
        // built.
        resetManager.addResetHandler(tracker);
        resetManager.addResetHandler(setup.monitor.resettable);
        resetManager.addResetHandler(gestureHelper);
        resetManager.addResetHandler(gestureRouter);
        resetManager.addResetHandler(eventRouter);
        resetManager.addResetHandler(dragRouter);
        resetManager.addResetHandler(backstop);
        resetManager.addResetHandler(backstopRouter);
        // Missing listeners get default DefaultCallbacks instances, so the handlers built below
        // never receive null.
        if (setup.onDragInitiatedListener == null) {
            setup.onDragInitiatedListener = new DefaultCallbacks();
        }
        if (setup.onItemActivatedListener == null) {
            setup.onItemActivatedListener = new DefaultCallbacks();
        }
        if (setup.onContextClickListener == null) {
            setup.onContextClickListener = new DefaultCallbacks();
        }
        ItemKeyProvider touchKeyProvider = setup.keyProvider;
        ItemDetailsLookup touchLookup = setup.detailsLookup;
        GestureRunnable gestureStarter = new GestureRunnable(4, gestureHelper);
        DefaultCallbacks dragInitiated = setup.onDragInitiatedListener;
        DefaultCallbacks itemActivated = setup.onItemActivatedListener;
        DefaultCallbacks focusDelegate = setup.focusDelegate;
        HapticFeedbackRunnable hapticPerformer = new HapticFeedbackRunnable(10, setup);
        GestureRunnable longPressCallback = new GestureRunnable(5, backstop);
        // Serves the tool types listed in setup.gestureToolTypes. It uses the builder's key
        // provider, details lookup and listeners, which are non-null by this point.
        TouchInputHandler touchHandler = new TouchInputHandler(tracker, touchKeyProvider, touchLookup, predicate, gestureStarter,
                dragInitiated, itemActivated, focusDelegate, hapticPerformer, longPressCallback);
        ToolHandlerRegistry handlers = gestureListener.delegates;
        // Every tool type in setup.gestureToolTypes gets the same touchHandler and gestureHelper. Tool types in
        // setup.pointerToolTypes get mouseHandler instead.
        for (int toolType : setup.gestureToolTypes) {
            handlers.set(toolType, touchHandler);
            eventRouter.set(toolType, gestureHelper);
        }

        // Takes the context-click and item-activated listeners from the builder, both defaulted
        // above when they were missing.
        MouseInputHandler mouseHandler = new MouseInputHandler(tracker, setup.keyProvider, setup.detailsLookup, setup.onContextClickListener, setup.onItemActivatedListener, focusDelegate);
        for (int toolType : setup.pointerToolTypes) {
            handlers.set(toolType, mouseHandler);
        }

        BandSelectionHelper bandController;
        // The band controller is built only when setupKeyProvider.scope is 0. Otherwise PointerDragEventInterceptor below
        // receives null.
        if (setupKeyProvider.scope == 0) {
            ItemKeyProvider bandKeyProvider = setup.keyProvider;
            BandPredicate bandPredicate = setup.bandPredicate;
            OperationMonitor bandMonitor = setup.monitor;
            DefaultBandHost bandHost = new DefaultBandHost(setupRecycler, setup.bandOverlayId, bandKeyProvider, predicate);
            bandController = new BandSelectionHelper(bandHost, scroller, bandKeyProvider, tracker, bandPredicate,
                    focusDelegate, bandMonitor);
            resetManager.addResetHandler(bandController);
        } else {
            bandController = null;
        }
        // Mouse events on eventRouter go to this interceptor, which also receives the
        // drag-initiated listener defaulted above.
        eventRouter.set(MotionEvent.TOOL_TYPE_MOUSE, new PointerDragEventInterceptor(setup.detailsLookup, setup.onDragInitiatedListener, bandController));
        // Assigned only after all wiring is done, and before the restore block below, which reads
        // this field.
        selectionTracker = tracker;
        // Registered after the reset observer, so when a selection is restored this fragment's
        // observer is notified first.
        observers.add(new SelectionModeObserver(1, this));
        filesAdapter.selectionTracker = selectionTracker;

        FilesViewModel model = viewModel;
        FileListObserver function = new FileListObserver(model);
        // fileList is a MediatorLiveData that receives model.fileList values through
        // sourceObserver, which also holds function. A mediator listens to its sources only while
        // it has an active observer, and here that observer is bound to the view lifecycle.
        androidx.lifecycle.MediatorLiveData fileList = new androidx.lifecycle.MediatorLiveData();
        app.ipns.IpnsEntityDao sourceObserver = new app.ipns.IpnsEntityDao(function, fileList);
        fileList.addSource(model.fileList, sourceObserver);
        LifecycleOwner listOwner = getViewLifecycleOwner();
        if (listOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Values from the mediator reach FilesListener with code 6.
        fileList.observe(listOwner, new FilesListener(this, 6));

        // Runs only after selectionTracker is set above. It reads the bundle under the same key
        // that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            DefaultSelectionTracker restoreTracker = selectionTracker;
            BaseBundle state = savedInstanceState.getBundle(
                    "androidx.recyclerview.selection:" + restoreTracker.selectionId);
            if (state != null) {
                StorageStrategy restoreStorage = restoreTracker.storage;
                Selection restored = null;
                String type = state.getString("androidx.recyclerview.selection.type", null);
                // If the saved type name differs from this tracker's storage type, restored stays
                // null and nothing is restored.
                if (type != null && type.equals(restoreStorage.type.getCanonicalName())) {
                    long[] entries = state.getLongArray("androidx.recyclerview.selection.entries");
                    // A bundle that has a matching type but no entries array also restores
                    // nothing.
                    if (entries != null) {
                        restored = new Selection();
                        for (long entry : entries) {
                            restored.keys.add(entry);
                        }
                    }
                }
                if (restored != null && !restored.isEmpty()) {
                    for (Object key : restored.keys) {
                        Selection selection = restoreTracker.selection;
                        // Only keys that were not already selected are passed to notifyItemStateChanged, so duplicate
                        // saved ids are applied once.
                        if (selection.keys.add(key)) {
                            restoreTracker.notifyItemStateChanged(key, true);
                        }
                    }
                    ArrayList trackerObservers = restoreTracker.observers;
                    int size = trackerObservers.size();
                    // Walks observers from last to first. With the list [reset observer, fragment
                    // observer], the fragment's observer is called before the reset observer.
                    while (--size >= 0) {
                        ((SelectionObserver) trackerObservers.get(size)).onSelectionRestored();
                    }
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Opens the system document picker for any MIME type, allowing several documents and only
     * openable ones. The chosen documents return through openDocumentLauncher.
     */
    @SuppressLint("NewApi")
    public final void openFilePicker() {
        try {

            Intent intent;
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            String[] mimeTypes = new String[]{"*/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // Asks the picker to leave out documents offered by this app itself.
            intent.putExtra(DocumentsContract.EXTRA_EXCLUDE_SELF, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            openDocumentLauncher.launch(intent);

        } catch (Throwable e) {

            // Reached when launching fails, for example when no activity handles the intent. A
            // WARNING event is recorded instead of crashing. requireContext here still throws if
            // the fragment is detached.
            EventsStore.getInstance(requireContext())
                    .insert(new EventRecord("WARNING", getString(R.string.no_activity_found_to_handle_uri)));
        }

    }

    public final void updateLayoutMode() {
        androidx.window.layout.WindowMetricsCalculator calculator = androidx.window.layout.WindowMetricsCalculator.getOrCreate();
        FragmentActivity activity = requireActivity();
        // Converts the window width from pixels to dp, and 600 dp or more counts as tablet. For
        // example, 1600 px at density 2.0 is 800 dp, a tablet, while 1080 px at density 2.75 is
        // about 393 dp, a phone.
        isTabletLayout = calculator.computeCurrentWindowMetrics(activity).getBounds().width()
                / getResources().getDisplayMetrics().density >= 600.0F;
    }

    public final void updateFabsState(boolean isRootPath) {
        // On tablets the extended FAB is hidden and addFab shown. On phones only the extended FAB
        // changes, and only the root flag decides its state.
        if (isTabletLayout) {
            extendedFab.hide();
            addFab.show();
        } else {
            if (isRootPath) {
                extendedFab.show();
            } else {
                extendedFab.hide();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The catch also absorbs failures when view fields are still null, such as a configuration
        // change arriving before onViewCreated has run.
        try {
            // Rotation or a window resize can change the width, so the layout mode and the rail
            // visibility are computed again.
            updateLayoutMode();

            navigationRail.setVisibility(isTabletLayout ? View.VISIBLE : View.GONE);

            Object value = viewModel.loading.getValue();
            // A value that was never set reads as null. requireNonNull then
            // throws, and the FAB update is skipped.
            Boolean isRoot = (Boolean) value;
            Objects.requireNonNull(isRoot);
            updateFabsState(isRoot);
        } catch (Throwable throwable) {
            /* ignore */
        }
    }

    /**
     * Shows a dialog listing the node's listen addresses. The declared exceptions are not caught
     * here and propagate to the caller.
     */
    public final void showMultiaddrs() throws IOException, GeneralSecurityException, MultiaddrException {

        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.multiaddrs);
        Iterator iterator = IpfsNode.getInstance(requireContext()).server.listenAddresses().iterator();
        String host = "";
        while (iterator.hasNext()) {
            Multiaddr multiaddress = (Multiaddr) iterator.next();
            // Each address is wrapped in newlines, so two addresses A and B give newline, A,
            // newline, newline, B, newline, which leaves a blank line between them. An empty
            // address list gives an empty message.
            host += "\n" + multiaddress.toString() + "\n";
        }
        String finalHost = host;

        com.google.android.material.dialog.MaterialAlertDialogBuilder params = builder;
        params.setMessage(finalHost);
        String okText = getString(android.R.string.ok);
        DialogClickListener okListener = new DialogClickListener(2);
        params.setPositiveButton(okText, okListener);
        String copyText = getString(android.R.string.copy);
        // The copy button gets the same text that is shown as the dialog message.
        CopyListener copyListener = new CopyListener(1, this, finalHost);
        params.setNeutralButton(copyText, copyListener);
        builder.create().show();
    }
}
