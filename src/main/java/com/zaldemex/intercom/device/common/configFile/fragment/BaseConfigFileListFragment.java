/*
 * Lists a device's stored config files and drives a long-press edit mode in which taps toggle
 * selection. The backup, import, rename and delete buttons act through confirmation dialogs. Each
 * action calls ConfigFileViewModel, whose LiveData results come back to observers that rebuild the
 * list, leave edit mode or show tips. An import sets importPending and then calls the subclass's
 * onConfirmImport. The loaded channels reach the config-channels observer, which clears the flag
 * and hands them to onConfigChannelsReady. initView must run before initViewModel because the
 * observers use the adapter.
 */
package com.zaldemex.intercom.device.common.configFile.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ConfigFileListFragmentBinding;
import com.zaldemex.intercom.device.common.configFile.adapter.ConfigFileAdapter;
import com.zaldemex.intercom.device.common.configFile.entity.ConfigItemAdapterEntity;
import com.zaldemex.intercom.device.common.configFile.viewModel.ConfigFileViewModel;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The config file list of a device: back up the device's channels as a new file, open a file, and
 * in edit mode (long press) rename, import or delete the selected files. Subclasses read and write
 * the device.
 */
public abstract class BaseConfigFileListFragment extends BaseFragment implements View.OnClickListener {

    protected ConfigFileListFragmentBinding binding;
    protected ConfigFileViewModel configFileViewModel;
    /**
     * Shares the items list with the list observer, which clears and refills it in place.
     */
    private ConfigFileAdapter adapter;
    private final List<ConfigItemAdapterEntity> items = new ArrayList<>();
    /** Set while an import waits for the file's channels, so other loads are not imported. */
    private boolean importPending;

    @Override
    protected View onCreateView() {
        // Inflates with no parent and does not attach, and the root is returned to BaseFragment as
        // the content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.config_file_list_fragment, null, false);
        binding.setLifecycleOwner(this);
        // Makes this fragment the layout's click listener, and onClick dispatches on the view id.
        binding.setClickListener(this);
        // The adapter must exist before initViewModel registers observers that call
        // adapter.setEditMode and refreshEditState.
        initView();
        initViewModel();
        return binding.getRoot();
    }

    private void initView() {
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        binding.topBar.setTitle(R.string.config_file_title);
        adapter = new ConfigFileAdapter(R.layout.item_config_file_layout, items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // In edit mode a tap flips that row's selection and updates the buttons and title
            // count, while outside it the tap opens the file.
            if (adapter.isEditMode()) {
                adapter.setSelectItem(position, !items.get(position).isSelect());
                refreshEditState();
            } else {
                onConfigFileItemClicked(items.get(position).getConfigFile());
            }
        });
        adapter.setOnItemLongClickListener((a, view, position) -> {
            if (!adapter.isEditMode()) {
                // The pressed row becomes the first selected row when edit mode starts.
                adapter.setEditMode(true, position);
                refreshEditState();
            }
            return true;
        });
        // Applies the button visibility and title before any list has arrived.
        refreshEditState();
    }

    /**
     * The view model belongs to this fragment, so a file loaded by a detail screen is never taken
     * for an import here.
     */
    public void initViewModel() {
        configFileViewModel = new ViewModelProvider(this).get(ConfigFileViewModel.class);
        // Each posted list replaces every row with an unselected entry and leaves edit mode, so a
        // rename or delete ends with a fresh selection. A null list shows as empty.
        configFileViewModel.getConfigFileList().observe(this, list -> {
            items.clear();
            if (list != null) {
                for (ConfigFileModel file : list) {
                    items.add(new ConfigItemAdapterEntity(false, file));
                }
            }
            adapter.setEditMode(false, -1);
            refreshEditState();
        });
        configFileViewModel.getInsertConfigFileResult().observe(this, file -> {
            // A non-null value is the stored file, and null means storing failed.
            if (file != null) {
                showSuccessTipsDialog(R.string.config_backup_success);
            } else {
                showFailTipsDialog(R.string.config_backup_failed);
            }
        });
        configFileViewModel.getConfigAllChannels().observe(this, channels -> {
            if (!importPending) {
                return;
            }
            // The flag is cleared before the channels are handled, so one import consumes exactly
            // one load result.
            importPending = false;
            // A null list, which means the load failed, and an empty list both show the failure
            // tip and write nothing to the device.
            if (channels == null || channels.isEmpty()) {
                showFailTipsDialog(R.string.import_config_file_failed);
            } else {
                onConfigChannelsReady(channels);
            }
        });
        configFileViewModel.getOperationResult().observe(this, error -> {
            // Null signals a successful rename or delete, so no tip appears; the refreshed list
            // arrives through the list observer.
            if (error != null) {
                showFailTipsDialog(error);
            }
        });
        // Starts the first load only after all observers are registered.
        configFileViewModel.loadConfigFiles();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBackup) {
            showConfirmDialog(R.string.config_file_backup_dialog_message, this::onConfirmBackUp);
        } else if (id == R.id.btnImport) {
            List<ConfigFileModel> selected = adapter.getSelectedItem();
            // Import and rename act only on exactly one selected file, the same rule that enables
            // their buttons.
            if (selected.size() == 1) {
                showConfirmDialog(R.string.import_config_file_confirm_message, () -> {
                    leaveEditMode();
                    // The flag is set before the subclass starts the load, so the result is
                    // accepted whenever it is posted.
                    importPending = true;
                    onConfirmImport(selected.get(0));
                });
            }
        } else if (id == R.id.btnRename) {
            List<ConfigFileModel> selected = adapter.getSelectedItem();
            if (selected.size() == 1) {
                showRenameDialog(selected.get(0));
            }
        } else if (id == R.id.btn_delete) {
            List<ConfigFileModel> selected = adapter.getSelectedItem();
            if (!selected.isEmpty()) {
                // Delete does not leave edit mode itself; the reloaded list posted after the
                // deletion does.
                showConfirmDialog(R.string.common_delete, () -> configFileViewModel.deleteConfigFiles(selected));
            }
        }
    }

    @Override
    protected void onBackPressed() {
        // Back closes edit mode first, and only a second back leaves the screen.
        if (adapter.isEditMode()) {
            leaveEditMode();
        } else {
            super.onBackPressed();
        }
    }

    private void leaveEditMode() {
        // -1 passes no row position when edit mode is switched off.
        adapter.setEditMode(false, -1);
        refreshEditState();
    }

    /**
     * Rename and import need exactly one selected file, delete at least one.
     */
    private void refreshEditState() {
        // For example, with 2 rows selected delete is enabled, rename and import are disabled, and
        // the title is formatted with "2".
        boolean editMode = adapter.isEditMode();
        int count = adapter.getSelectedItemCount();
        binding.operationLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.btnBackup.setVisibility(editMode ? View.GONE : View.VISIBLE);
        binding.btnRename.setEnabled(count == 1);
        binding.btnImport.setEnabled(count == 1);
        binding.btnDelete.setEnabled(count > 0);
        if (editMode) {
            binding.topBar.setTitle(UIUtils.getString(R.string.config_file_title_select_count, String.valueOf(count)));
        } else {
            binding.topBar.setTitle(R.string.config_file_title);
        }
    }

    private void showConfirmDialog(int messageRes, Runnable onConfirm) {
        new MessageDialogBuilder(getContext())
                .setMessage(messageRes)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // The dialog is dismissed before onConfirm runs, and Cancel only dismisses.
                    dialog.dismiss();
                    onConfirm.run();
                })
                .create(R.style.DialogTheme1).show();
    }

    private void showRenameDialog(ConfigFileModel configFile) {
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        builder.setTitle(R.string.common_name)
                .setPlaceholder(R.string.please_input_name)
                .setDefaultText(configFile.getName())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    // A blank or all-space name leaves the dialog open and changes nothing.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    dialog.dismiss();
                    // Edit mode ends even when the name is unchanged, but the database is only
                    // asked to rename when the name differs. A name another file already uses
                    // comes back as a failure tip through operationResult.
                    leaveEditMode();
                    if (!name.equals(configFile.getName())) {
                        configFileViewModel.renameConfigFile(configFile, name);
                    }
                })
                .create(R.style.DialogTheme1).show();
    }

    /**
     * Reads the device's channels and stores them with configFileViewModel.genConfigFile.
     */
    protected abstract void onConfirmBackUp();

    /**
     * Starts the import of one file, normally by configFileViewModel.loadChannelByConfig; the
     * channels then arrive in onConfigChannelsReady.
     */
    protected abstract void onConfirmImport(ConfigFileModel configFile);

    /**
     * Writes the loaded channels to the device.
     */
    protected abstract void onConfigChannelsReady(List<FrequencyModel> channelModelList);

    /**
     * Called for a tap on a file outside edit mode.
     */
    protected abstract void onConfigFileItemClicked(ConfigFileModel configFile);
}
