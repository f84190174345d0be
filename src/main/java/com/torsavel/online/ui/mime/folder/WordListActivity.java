/*
 * Lets the user pick a text document from shared storage and returns it to the caller. showList
 * queries MediaStore's external files table on the IO scheduler for paths ending in ".txt" and
 * builds one WordItem per row. On the main thread it fills the adapter and shows tvWarn when
 * nothing was found. Tapping a row asks for confirmation, then finishes with RESULT_OK and the
 * chosen WordItem under the extra "word".
 */
package com.torsavel.online.ui.mime.folder;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.databinding.ActivityWordListBinding;
import com.torsavel.online.entitys.WordItem;
import com.torsavel.online.ui.adapter.WordAdapter;
import com.torsavel.online.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WordListActivity extends WrapperBaseActivity<ActivityWordListBinding, BasePresenter> {

    private WordAdapter adapter;
    private List<WordItem> list;
    private String start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word_list);
    }

    @Override
    public void initView() {
        // Sets the toolbar title shown above the document list.
        initToolBar("请选择文档");

        start = getIntent().getStringExtra("start");
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(5));
        adapter = new WordAdapter(mContext, list, R.layout.item_word);
        binding.recycler.setAdapter(adapter);

        // The scan runs once, when the view is set up, and is not repeated on resume.
        showList();
    }

    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<WordItem>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<WordItem>> emitter) throws Exception {
                        // This local list shadows the field of the same name; it is filled here
                        // and emitted, then appended to the field in the consumer.
                        List<WordItem> list = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            Uri fileUri = MediaStore.Files.getContentUri("external");
                            // The selection is a raw SQL LIKE on the DATA column, which holds each
                            // file's full path, so only entries whose path ends in .txt are
                            // returned.
                            cursor = mContext.getContentResolver().query(fileUri, null, "(" + MediaStore.Images.Media.DATA + " LIKE '%.txt')", null, null);
                            // If the query returns a null cursor, this line throws; the catch
                            // below absorbs it, so an empty list is emitted.
                            while (cursor.moveToNext()) {
                                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                                long mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                                // The File is used only for its name and modification time;
                                // File.lastModified returns 0 when the file cannot be read.
                                File file = new File(path);
                                String fileName = file.getName();
                                WordItem item = new WordItem();
                                item.setLastModified(file.lastModified());
                                item.setId(mediaId);
                                item.setPath(path);
                                item.setName(VTBStringUtils.toUtf8(fileName));
                                item.setSize(size);
                                String type;
                                // Maps the extension to a type string; for example, "/a/b.txt"
                                // gives "txt". The fallback keeps whatever follows the last dot,
                                // and a path with no dot yields the whole path, because
                                // lastIndexOf returns -1.
                                if (path.endsWith(".doc")){
                                    type = "doc";
                                }else if (path.endsWith(".docx")){
                                    type = "docx";
                                }else if (path.endsWith(".txt")){
                                    type = "txt";
                                }else if (path.endsWith(".pdf")){
                                    type = "pdf";
                                }else if (path.endsWith(".docx")){
                                    type = "docx";
                                }else if (path.endsWith(".pptx")){
                                    type = "pptx";
                                }else {
                                    type = path.substring(path.lastIndexOf(".") + 1);
                                }
                                item.setType(type);
                                list.add(item);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WordItem>>() {
                    @Override
                    public void accept(List<WordItem> wordItems) throws Exception {
                        hideLoadingDialog();
                        // Appends to the field list and then pushes the whole list to the adapter.
                        list.addAll(wordItems);
                        adapter.addAllAndClear(list);
                        // The warning text replaces the list only when the scan found nothing.
                        if (list.size() > 0){
                            binding.tvWarn.setVisibility(View.GONE);
                        }else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WordItem>() {
            @Override
            public void onItemClick(View itemView, int position, WordItem item) {
                // Confirmation is asked before returning, so a stray tap does not close the
                // picker.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否选择" + item.getName(), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent();
                        // The item travels as an intent extra, which requires WordItem to be
                        // Serializable or Parcelable for this putExtra overload to compile.
                        intent.putExtra("word", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
    }
}
