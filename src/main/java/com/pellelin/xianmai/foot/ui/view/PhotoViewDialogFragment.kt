/*
 * Shows a list of image addresses in a full-screen dialog. newInstance stores the start index and
 * the list in the arguments, and onViewCreated reads them back, hands the list to a ViewPager2
 * adapter and keeps an "n/total" counter in step with the selected page. Each page is a zoomable
 * PhotoView filled by Glide.
 */
package com.pellelin.xianmai.foot.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.pellelin.xianmai.databinding.DialogPhotoViewBinding
import com.pellelin.xianmai.databinding.ItemPhotoBinding

/**
 * Full-screen viewer: the images side by side, opened at the given one; each can be zoomed.
 */
class PhotoViewDialogFragment : DialogFragment() {

    private var _binding: DialogPhotoViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPhotoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments at all; a bundle without the
        // list gives an empty pager.
        val images = requireArguments().getStringArrayList(ARG_IMAGES) ?: arrayListOf()
        val position = requireArguments().getInt(ARG_POSITION, 0)
        binding.back.setOnClickListener { dismiss() }
        binding.viewPager.adapter = PhotoAdapter(images)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pagePosition.text = "${position + 1}/${images.size}"
            }
        })
        // Jumps without animation; with position 2 of 5 images the counter reads 3/5.
        binding.viewPager.setCurrentItem(position, false)
        // Setting the page already shown, such as position 0, fires no page change, so the counter
        // is set here as well.
        binding.pagePosition.text = "${position + 1}/${images.size}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its views.
        _binding = null
    }

    private class PhotoAdapter(private val images: List<String>) : RecyclerView.Adapter<PhotoHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            val itemBinding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The PhotoView is made in code and added to the item layout's root, filling it;
            // enable() turns on its zoom gestures.
            val photoView = PhotoView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                enable()
            }
            itemBinding.root.addView(photoView)
            return PhotoHolder(itemBinding.root, photoView)
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            // Glide ties the load to the view, so binding a recycled holder replaces its earlier
            // request.
            Glide.with(holder.photoView).load(images[position]).into(holder.photoView)
        }

        override fun getItemCount(): Int = images.size
    }

    private class PhotoHolder(itemView: View, val photoView: PhotoView) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_IMAGES = "images"

        @JvmStatic
        fun newInstance(position: Int, images: ArrayList<String>) = PhotoViewDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, position)
                putStringArrayList(ARG_IMAGES, images)
            }
        }
    }
}
