/*
 * Collects a feedback text plus up to nine photo or file attachments, keeps them as a per-user
 * draft in a disk cache, and sends them by mail while uploading app and device logs. initState
 * fills feedbackDes and attachments from the cache, and initListeners then copies feedbackDes into
 * feedbackModel, so initState must run first. onStart gives the adapter the same attachments list,
 * so items that onActivityResult adds or removes appear after notifyDataSetChanged. The grid's
 * trailing add slot opens the camera or library menu, and each result returns through
 * onActivityResult. onPause saves the draft, or clears it once finished is set.
 */
package com.solmeno.id3.ui.module.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskUtils
import com.solmeno.id3.sdk.data.Device
import com.solmeno.id3.sdk.utils.ContextFileUtils
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseSingleRecyclerViewActivity
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.databinding.ActivityFeedbackBinding
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackItemXmlModel
import com.solmeno.id3.ui.module.feedback.xmlmodel.FeedbackXmlModel
import com.solmeno.id3.ui.view.BottomMenuDialog
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R
import org.jetbrains.anko.AnkoLogger
import pub.devrel.easypermissions.EasyPermissions
import unnamed.AttachmentItem
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ContextUtils
import unnamed.MailComposer
import unnamed.PermissionRequester
import unnamed.ToastUtils
import unnamed.UriPathUtils
import java.io.File
import java.net.URLConnection

class FeedbackActivity : BaseSingleRecyclerViewActivity<ActivityFeedbackBinding>(), AnkoLogger {
    /**
     * Target file of the camera capture. It is saved in onSaveInstanceState so it is still known
     * when the camera result arrives after the activity was recreated; onActivityResult
     * dereferences it with !!.
     */
    private var photoPath: String? = null
    /**
     * Set only when the user answers yes in the clean dialog; it makes onPause clear the cache
     * instead of saving the draft.
     */
    private var finished: Boolean = false
    /**
     * Set in onStop and reset before the clean dialog is shown, so a 0x1234 result prompts at most
     * once per stop.
     */
    private var showCleanPrompt: Boolean = false
    private val cameraRequestCode: Int = 0x100
    private val pickRequestCode: Int = 0x101
    private var feedbackDes: String = ""
    /**
     * Holds AttachmentItem entries and is both the adapter's data and the cached draft;
     * sendFeedback and the item clicks ignore entries of any other type.
     */
    private val attachments: ArrayList<Any> = ArrayList()
    private val feedbackModel: FeedbackXmlModel by lazy {
        FeedbackXmlModel()
    }

    /**
     * The cache folder is the user code with hyphens removed, e.g. "ab-12" becomes "ab12", so each
     * user keeps a separate draft; lazy, so the user is read on first use.
     */
    private val cache: CacheDiskUtils by lazy {
        val dir = id3Sdk.curUser.userCode.replace("-", "")
        CacheDiskUtils.getInstance(dir)
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initListeners() {


        binding?.apply {

            //fix EditText scrollBar issue
            editText.setOnTouchListener { v, event ->
                if (v.id == R.id.editText && isEditTextScrollable()) {
                    v.parent.requestDisallowInterceptTouchEvent(true);
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return@setOnTouchListener false
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // Keeps the model in step with every edit; this value is what onPause caches
                    // and what becomes the mail body.
                    feedbackModel.description.set(binding?.editText?.text.toString())

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        // Restores the cached draft text loaded by initState.
        feedbackModel.description.set(feedbackDes)

        feedbackModel.sendClick = View.OnClickListener { view ->
            sendFeedback()
        }

        // Bound after sendClick is set, so the layout sees the click handler.
        binding?.apply {
            xmlModel = feedbackModel
        }
    }

    /**
     * height is how far the laid-out text exceeds the view. For a 500px layout in a 200px view it
     * is 300: at scrollY 0 the second test holds and further down the first does, so the result is
     * true. With shorter text it is negative and the result is false while scrollY is 0; a null
     * binding yields 0 and false.
     */
    private fun isEditTextScrollable(): Boolean {
        val scrollY: Int = binding?.editText?.scrollY ?: 0
        val height = (binding?.editText?.layout?.height ?: 0) - (binding?.editText?.height ?: 0)
        val top = binding?.editText?.compoundPaddingTop ?: 0
        val bottom = binding?.editText?.compoundPaddingBottom ?: 0
        return if (height == 0) {
            false
        } else {
            scrollY > 0 || scrollY < height - 1
        }
    }

    override fun createItemModel(
        pos: Int,
        item: Any?,
        itemBinding: ViewDataBinding
    ): BaseXmlModel {
        val imageModel = FeedbackItemXmlModel()

        // the slot after the last attachment is the add button, until 9 attachments are picked
        if (pos == adapter.data?.size ?: 0 && adapter.data?.size != 9) {
            imageModel.showAdd.set(true)
            imageModel.itemClick = View.OnClickListener {
                showMoreMenu()
            }
            return imageModel
        }

        // From here the slot shows an existing attachment.
        imageModel.showAdd.set(false)

        if (item is AttachmentItem) {

            // Existence is checked on every bind because a cached path may no longer exist; a
            // missing file gets the not-exist placeholder and no path.
            val mFile = File(item?.path)
            if (mFile.exists()) {
                imageModel.path.set(item.path)
                imageModel.placeholder.set(
                    ContextUtils.getDrawable(
                        this@FeedbackActivity,
                        R.drawable.ic_placeholder
                    )
                )

            } else {
                imageModel.placeholder.set(
                    ContextUtils.getDrawable(
                        this@FeedbackActivity,
                        R.drawable.ic_photo_not_exist
                    )
                )
            }

            // The request code 1 branch of onActivityResult removes the attachment whose path
            // matches the returned "object" extra.
            imageModel.itemClick = View.OnClickListener {
                openAttachment(item)
            }
        }



        return imageModel
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_feedback
    }

    @SuppressLint("InlinedApi")
    fun showMoreMenu() {

        BottomMenuDialog.Builder().setTitleIcon(
            getString(R.string.more),
            ContextUtils.getDrawable(this@FeedbackActivity, R.drawable.ic_back)
        )
            .addItemDefault(getString(R.string.take_photo)) {

                // From Q on, the photo goes to the app's private pictures folder with no
                // permission check. Below Q it goes to the public DCIM folder and needs
                // WRITE_EXTERNAL_STORAGE. If that is missing, the permission is requested and the
                // camera is not launched, so the user must tap again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val privateFilePath = ContextFileUtils.getPrivateFilePath(
                        this,
                        Environment.DIRECTORY_PICTURES
                    )

                    // The file name is the current time in milliseconds plus ".png", which keeps
                    // consecutive captures apart.
                    photoPath = privateFilePath + "${File.separator}${System.currentTimeMillis()}" + ".png"

                } else {
                    if (!EasyPermissions.hasPermissions(
                            this@FeedbackActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        PermissionRequester.request(
                            this@FeedbackActivity,
                            102,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            null
                        )
                        return@addItemDefault
                    }

                    photoPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            .toString() + "${File.separator}${System.currentTimeMillis()}" + ".png"

                }

                // The URI is passed as the "output" extra so the camera writes the image to
                // photoPath; onActivityResult therefore ignores the returned intent's data for
                // camera results.
                val fileUri = ToastUtils.getUriForFile(this@FeedbackActivity, File(photoPath!!))

                val takePhotoIntent =
                    Intent("android.media.action.IMAGE_CAPTURE")
                takePhotoIntent.putExtra("output", fileUri)
                startActivityForResult(takePhotoIntent, cameraRequestCode)
            }
            .addItemDefault(getString(R.string.photo_library)) {

                // Only below Q does picking from the library need the storage permission, with the
                // same request-and-return behaviour as the camera entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!EasyPermissions.hasPermissions(
                            this@FeedbackActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        PermissionRequester.request(
                            this@FeedbackActivity,
                            102,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            null
                        )
                        return@addItemDefault
                    }
                }

                val intent = Intent(
                    Intent.ACTION_PICK, null
                )
                intent.setDataAndType(
                    MediaStore.Files.getContentUri("external"), "*/*"
                )
                startActivityForResult(intent, pickRequestCode)

            }
            .build().showDialog(supportFragmentManager)

    }

    /**
     * Each cell is (screen width - 6 × dp2px(16f)) / 3 and square. If the screen is 1080px and
     * dp2px returns 48, that gives (1080 - 288) / 3 = 264px.
     */
    override fun adjustItemSize(itemBinding: ViewDataBinding) {
        val screenWidth = resources.displayMetrics.widthPixels
        val cols = 3

        itemBinding.let {
            it.root.layoutParams.width =
                (screenWidth - ToastUtils.dp2px(this, 16f) * 6) / cols
            it.root.layoutParams.height = it.root.layoutParams.width
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // All three branches apply only to RESULT_OK, and any of them ends with a full refresh of
        // the grid.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == cameraRequestCode) {
                val newItem = AttachmentItem()
                newItem.path = photoPath!!
                newItem.type = 1
                attachments.add(newItem)
            } else if (requestCode == pickRequestCode && data != null && data.data != null) {

                val path =
                    UriPathUtils.getPath(this, data.data!!)


                // An unresolvable URI adds nothing and returns before the refresh.
                path ?: return

                val newItem = AttachmentItem()

                // From Q on, the stored path comes from getMediaPath, which copies images, videos
                // and other types alike.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (isImageFile(path)) {
                        newItem.path =
                            UriPathUtils.getMediaPath(this, data.data!!, true)
                    } else {

                        newItem.path =
                            UriPathUtils.getMediaPath(this, data.data!!, false)
                    }

                } else {

                    newItem.path = path
                }

                // Type 1 marks an image and 2 a video, judged from the resolved path rather than
                // the copied one; other files keep AttachmentItem's default type.
                if (isImageFile(path)) {
                    newItem.type = 1
                } else if (isVideoFile(path)) {
                    newItem.type = 2
                }

                attachments.add(newItem)

            } else if (requestCode == 1) {

                // Only the first attachment with an equal path is removed; if none matches, the
                // list is unchanged.
                val removeItem = data?.getSerializableExtra("object") as AttachmentItem?

                removeItem ?: return

                val target = attachments.find { it is AttachmentItem && removeItem.path == it.path }
                target?.let {
                    attachments.remove(target)
                }


            }
            adapter.notifyDataSetChanged()
        }

        // Runs whatever resultCode is, but only after the activity has stopped since the last
        // prompt.
        if (requestCode == 0x1234 && showCleanPrompt) {

            showCleanPrompt = false

            CustomDialog.showDialog(
                this@FeedbackActivity,
                getString(R.string.reminder),
                getString(R.string.dialog_message_feedback_clean),
                getString(R.string.yes),
                { dialog, which ->
                    finished = true
                    // finished is set before finish() so that the following onPause clears the
                    // cached draft instead of saving it.
                    finish()
                },
                getString(R.string.no),
                { dialog, which ->
                },
                false, false
            )
        }
    }

    private fun isVideoFile(path: String): Boolean {

        // Guesses only from the file name's extension; an unknown extension gives null and so
        // false.
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("video") ?: false
    }

    private fun isImageFile(path: String?): Boolean {

        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("image") ?: false
    }

    override fun initState() {
        // Missing keys fall back to an empty text and an empty list.
        feedbackDes = cache.getString("feedbackDes", "")
        val cacheAttachments = cache.getSerializable("feedbackList", ArrayList<Any>())
        if (cacheAttachments != null) {
            attachments.addAll(cacheAttachments as ArrayList<Any>)
        }

    }

    override fun onPause() {
        // Saving the same list instance that the adapter shows means the cache always stores what
        // the grid displays.
        if (finished) {
            cache.clear()
        } else {
            cache.put(
                "feedbackDes",
                feedbackModel.description.get() ?: ""
            )
            cache.put("feedbackList", attachments)
        }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The adapter gets the attachments list itself rather than a copy, so later changes to it
        // show after notifyDataSetChanged.
        adapter.data = attachments
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen, for instance to the mail app, arms the clean prompt for the next
        // 0x1234 result.
        showCleanPrompt = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoPath = savedInstanceState.getString("photoPath")
    }

    /**
     * Gathers every online device that is a host or a single item across all homes and requests
     * their log upload; success and error are ignored.
     */
    private fun uploadDeviceLogs(b: Boolean?) {

        val devices: ArrayList<Device> = ArrayList()
        for (home in id3Sdk.homeList) {
            val deviceList = id3Sdk.getDeviceListInHome(home.code, true)
            for (device in deviceList) {
                if ((device.isHost() || device.isSingleItem) && device.isOnline) {
                    devices.add(device)
                }
            }
        }

        val reqApi = id3Sdk.doRequestUploadDeviceLog(devices)
            .success {

            }
            .error {
            }
        addSubscription(reqApi)

    }

    private fun openAttachment(item: AttachmentItem) {
        FeedbackMediaActivity.start(
            this, item
        )

    }

    /**
     * The app log upload and, on its success, the device log upload run through subscriptions,
     * while the mail is composed at once without waiting for either.
     */
    fun sendFeedback() {

        val reqApi = id3Sdk.doRequestUploadLog()
            .success {
                uploadDeviceLogs(it)

            }
            .error {
            }
        addSubscription(reqApi)

        // The subject is the feedback_subject format filled with the current user's email.
        MailComposer.create()
            .addRecipient("support@mail.example")
            .setSubject(
                String.format(
                    getString(R.string.feedback_subject),
                    id3Sdk.curUser.email
                )
            )
            .setText(feedbackModel.description.get())
            .also { mailComposer ->

                attachments.forEach {
                    // Only AttachmentItem entries are attached, each passed as a URI from
                    // getUriForFile.
                    if (it is AttachmentItem) {
                        mailComposer.addAttachment(ToastUtils.getUriForFile(this, File(it.path)))
                    }

                }
            }
            .send(this, getString(R.string.feedback))

    }

    override fun getRecyclerView(): RecyclerView {

        // Throws if the binding is not yet available.
        return binding?.photoList!!
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The 3 columns must match cols in adjustItemSize, or cells will not fill the row.
        return GridLayoutManager(this@FeedbackActivity, 3)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // Applies the same grid divider offset on all four sides of every cell.
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.bottom =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.top =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
                outRect.left =
                    resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
            }
        }
    }

    override fun createAdapter(): BaseAdapter {

        return object : BaseAdapter() {

            /**
             * The add slot adds one cell until nine attachments exist: 4 attachments give 5 cells,
             * while 9 give 9 and no add slot.
             */
            override fun getItemCount(): Int {

                return if (data?.size == 9) {
                    9
                } else {
                    (data?.size ?: 0) + 1
                }
            }


            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseBindingViewHolder {
                val itemBinding = BindingInflater.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@FeedbackActivity),
                    getItemLayoutId(),
                    parent,
                    false
                )
                // The holder is stored in the adapter's viewHolder field each time one is created.
                viewHolder = object : BaseBindingViewHolder(itemBinding) {

                    init {
                        // Sizing happens once per holder, at creation, not on each bind.
                        adjustItemSize(binding)
                    }

                    override fun createModel(position: Int, item: Any?): BaseXmlModel {
                        return createItemModel(position, item, binding)
                    }
                }
                return viewHolder!!
            }


            override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {


                // The trailing add slot is bound with a null item; createItemModel recognizes it
                // by its position equalling the data size.
                if (!(data?.size == 9) && position == itemCount - 1) {
                    holder.bind(position, null)
                } else {
                    holder.bind(position, getItem(position))
                }
            }

        }
    }

    /**
     * Layout of the whole screen, which holds editText and the photoList grid.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }
}
