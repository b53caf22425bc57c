/*
 * Lets the user edit the note of one property in a bottom sheet. The current note and the property
 * id come from the navigation arguments and fill the text field. On Save, the text is trimmed. An
 * empty note gets a toast; otherwise an UpdatePropertyNoteRequest is sent through DataRepository.
 * The reply posts a NoteAddedEvent on the default EventBus, true on success and false on error,
 * and the sheet closes on its own only after success or through the cancel icon.
 */
package com.lormetia.escan.ui.properties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.requests.UpdatePropertyNoteRequest;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentEditNoteBinding;
import com.lormetia.escan.events.NoteAddedEvent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class EditNoteBottomSheetDialog extends BottomSheetDialogFragment {
    private DataRepository repository;
    private FragmentEditNoteBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int property_id;
    /**
     * Starts as the note from the arguments, then holds the trimmed text of the latest Save tap.
     */
    private String note;

    public EditNoteBottomSheetDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            EditNoteBottomSheetDialogArgs args = EditNoteBottomSheetDialogArgs.fromBundle(getArguments());
            note = args.getNote();
            property_id = args.getPropertyId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        mBinding = FragmentEditNoteBinding.inflate(inflater, container, false);
        // Turns off closing by back press or outside tap, so the sheet is left only through Save
        // or the cancel icon.
        setCancelable(false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new repository is made each time the view is created, using the host activity as
        // context.
        repository = new DataRepository(mContext);
        mBinding.edtNotes.setText(note);
        mBinding.btnSave.setOnClickListener(v->{
            // Trimming makes a note of only spaces count as empty; for example "  hi " is sent as
            // "hi".
            note = mBinding.edtNotes.getText().toString().trim();
            if(Validator.isEmptyOrNull(note)){
                Alerts.with(mContext).showToast(getString(R.string.add_edit_your_notes));
            }else{
                UpdatePropertyNoteRequest request = new UpdatePropertyNoteRequest();
                request.setPropertyId(property_id);
                request.setNote(note);
                repository.updatePropertyNote(request,new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel result, String message) {
                        // This uses the activity's getString rather than the fragment's, since the
                        // reply can arrive after the fragment is detached.
                        Alerts.with(mContext).showToast(mContext.getString(R.string.msg_note_updated));
                        // Listeners are told of success, also when the sheet was closed before the
                        // reply; on error the sheet stays open for a retry.
                        EventBus.getDefault().post(new NoteAddedEvent(true));
                        if (getView() != null) dismiss();
                    }

                    @Override
                    public void onError(String message, String error) {
                        EventBus.getDefault().post(new NoteAddedEvent(false));
                        // The message passed to onError is shown as it stands.
                        Alerts.with(mContext).showToast(message);
                    }
                });
            }
        });

        // Closes without saving and without posting any event.
        mBinding.imgCancel.setOnClickListener(v->dismiss());

    }

}
