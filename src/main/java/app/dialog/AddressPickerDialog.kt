/*
 * Shows a bottom sheet with two linked wheels, provinces and the cities of the chosen province,
 * and passes the pair to addressCallBack on confirm. The province wheel holds addressList. The
 * city wheel holds the current province's child list, or a single fake placeholder when that list
 * is missing, so it is never left empty. The labels above the wheels mirror the selection and are
 * refreshed by the wheel listeners.
 */
package app.dialog

import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogPickAddressBinding
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.model.getFakeAreaModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 地区选择器
 */
fun showAddressPickerDialog(
    title: String,
    province: AreaModel?,
    city: AreaModel?,
    addressList: List<AreaModel>,
    addressCallBack: (province: AreaModel, city: AreaModel?) -> Unit
) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_pick_address) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogPickAddressBinding.bind(v)
            binding.titleText.text = title
            binding.provinceText.text = province?.toString()
            binding.cityText.text = city?.toString()
            binding.cancelText.setOnClickListener { dialog.dismiss() }
            binding.confirmText.setOnClickListener {
                dialog.dismiss()
                // Province and city are read from the wheel positions at confirm time. The city is
                // null when the province has no child list, when the position is outside that
                // list, or when the entry there is the fake placeholder.
                addressCallBack.invoke(
                    addressList[binding.provincePicker.currentPosition],
                    addressList[binding.provincePicker.currentPosition].child?.getOrNull(binding.cityPicker.currentPosition)
                        ?.takeIf { !it.isFake() })

            }
            binding.provincePicker.setDataList(addressList)
            if (province != null) {
                //设置默认省份
                binding.provincePicker.currentPosition = addressList.indexOf(province)
                //预设城市
                val mCitys = addressList.find { it.id == province.id }?.child ?: listOf(getFakeAreaModel())
                binding.cityPicker.setDataList(mCitys)
                //设置默认城市
                val mIndex = mCitys.indexOfFirst { it == city }
                if (mIndex != -1)
                    binding.cityPicker.currentPosition = mIndex
            } else {
                binding.provinceText.text = addressList.getOrNull(0)?.name ?: ""
                binding.cityText.text = addressList.getOrNull(0)?.child?.getOrNull(0)?.name ?: ""
                binding.cityPicker.setDataList(addressList.getOrNull(0)?.child ?: listOf(getFakeAreaModel()))
            }
            // Switching province reloads the city wheel and moves it back to its first entry, so a
            // city index never carries over to a list of a different size.
            binding.provincePicker.setOnWheelChangeListener { item, _ ->
                item as AreaModel
                binding.provinceText.text = item.toString()
                val mCitys = item.child
                binding.cityText.text = if (mCitys.isNullOrEmpty()) "" else mCitys[0].name
                binding.cityPicker.setDataList(mCitys ?: listOf(getFakeAreaModel()))
                binding.cityText.text = item.child?.getOrNull(0)?.toString()
                binding.cityPicker.currentPosition = 0
            }
            binding.cityPicker.setOnWheelChangeListener { item, _ ->
                binding.cityText.text = item.toString()
            }
        }
    }).setAllowInterceptTouch(false)
}
