/*
 * QuestionModel holds one question read through Gson, together with a tree of OptionModel up to
 * three levels deep, where each option may carry its own optionList. The getters follow the
 * checked flags down the tree. Level 1 is the first checked top option. Level 2 is the first
 * checked child found under any checked top option, and level 3 goes one level deeper in the same
 * way. The setters rewrite checked flags on a single level, and only under parents that are
 * already checked. So setOption1 must run before setOption2, and setOption2 before setOption3, or
 * the new choice cannot be found. The visibility methods combine these lookups into View constants
 * that show or hide the next level.
 */
package com.prinelio.learning.model

import android.view.View
import com.google.gson.annotations.SerializedName
import recycler.StableItem

/**
 * 问题对象实体类
 */
data class QuestionModel(val id : String,//直接用该值算hashcode，不要自己造id
												 val type :Int,
												 @SerializedName(value = "content") val content: String?,
												 @SerializedName(value = "eventId") val eventId : String,
												 @SerializedName(value = "eventType") val eventType :Int,
                         @SerializedName(value = "first") val first : Boolean,
                         @SerializedName(value = "last") val last : Boolean,
												 @SerializedName(value = "optionList") val optionList : List<OptionModel>?,
												 @SerializedName(value = "questionType") val questionType: Int,
                         @SerializedName("required") val required : Int,//是否必答题
												 @SerializedName(value = "score") val score :Int,//题目分值
												 @SerializedName(value = "sort") val sort : Int,
												 @SerializedName(value = "title") val title : String,
                         @SerializedName(value = "answer")var answer: String?,
												 @SerializedName(value = "videoList") val videoList : List<VideoModel>?,
												 @SerializedName(value = "checkboxAnswer") val checkboxAnswer: List<String>?, //多选答案列表
												 var curPosition : Int?,
												 var editTextInput :String?
) : StableItem{

	/**
	 * The stable id comes from the hash of id, so two models with equal id strings report the same
	 * itemId. If hashing throws, the fallback is -1.
	 */
	override val itemId: Long
		get() = try {
			id.hashCode().toLong()
		}catch (e: Exception){
			e.printStackTrace()
			-1L
		}

	fun getOptions1():List<OptionModel>?{
		return this.optionList
	}

	//第1维数据
	fun getOption1():OptionModel?{
		// Returns the first checked option in list order. For example, with A unchecked, B checked
		// and C checked, the result is B.
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}
		if(options.isNotEmpty()){
			return options[0]
		}else {
			return null
		}
	}

	/**
	 * Uses the same lookup as getOption1 but returns an empty string, not null, when the list is
	 * missing or nothing is checked.
	 */
	fun getOption1Content():String{
		if(this.optionList.isNullOrEmpty()){
			return ""
		}
		val options = this.optionList.filter {
			it.checked
		}
		if(options.isNotEmpty()){
			return options[0].optionContent
		}else {
			return ""
		}
	}

	fun getOption1Id():String?{
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}
		if(options.isNotEmpty()){
			return options[0].id
		}else {
			return null
		}
	}

	//第2维数据
	fun getOption2():OptionModel?{
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		// Searches the children of every checked top option, not only the first one, and returns
		// the first checked child it meets. Parents with null or empty child lists are skipped.
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			if(subOptions.isNotEmpty()){
				return subOptions[0]
			}
		}
		return null
	}

	fun getOption2Content():String{
		if(this.optionList.isNullOrEmpty()){
			return ""
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			if(subOptions.isNotEmpty()){
				return subOptions[0].optionContent
			}
		}
		return ""
	}

	fun getOption2Id():String?{
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			if(subOptions.isNotEmpty()){
				return subOptions[0].id
			}
		}
		return null
	}

	//第3维数据
	fun getOption3():OptionModel?{
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		// Goes down two checked levels: for each checked parent and each of its checked children,
		// it returns the first checked grandchild. It returns null when no full checked path of
		// three levels exists.
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			for(subOption in subOptions){
				val thirdOptions = subOption.optionList
				if(thirdOptions.isNullOrEmpty()){
					continue
				}
				val matthOptions = thirdOptions.filter {
					it.checked
				}
				if(matthOptions.isNotEmpty()){
					return matthOptions[0]
				}
			}
		}
		return null
	}

	fun getOption3Content():String{
		if(this.optionList.isNullOrEmpty()){
			return ""
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			for(subOption in subOptions){
				val thirdOptions = subOption.optionList
				if(thirdOptions.isNullOrEmpty()){
					continue
				}
				val matthOptions = thirdOptions.filter {
					it.checked
				}
				if(matthOptions.isNotEmpty()){
					return matthOptions[0].optionContent
				}
			}
		}
		return ""
	}

	fun getOption3Id():String?{
		if(this.optionList.isNullOrEmpty()){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			for(subOption in subOptions){
				val thirdOptions = subOption.optionList
				if(thirdOptions.isNullOrEmpty()){
					continue
				}
				val matthOptions = thirdOptions.filter {
					it.checked
				}
				if(matthOptions.isNotEmpty()){
					return matthOptions[0].id
				}
			}
		}
		return null
	}

	//第二维数据：在第1维中的第一个选中项
	fun getOptions2():List<OptionModel>?{
		// Only null is tested here. An empty list falls through the filter and also gives null.
		// The result is the child list of the first checked top option, which may itself be null
		// or empty.
		if(this.optionList == null){
			return null
		}
		val options = this.optionList.filter {
			it.checked
		}
		if(options.isNotEmpty()){
			return options[0].optionList
		}else {
			return null
		}
	}

	fun getOptions3():List<OptionModel>?{
		if(this.optionList == null){
			return null
		}
		// Children of each checked top option are gathered. The method returns the child list of
		// the first checked second-level option it finds.
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			if(subOptions.isNotEmpty()){
				return subOptions[0].optionList
			}
		}
		return null
	}

	/**
	 * True as soon as any top-level option is checked.
	 */
	fun isCheckOption1() : Boolean{
		if(this.optionList.isNullOrEmpty()){
			return false
		}
		val options = this.optionList.filter {
			it.checked
		}
		if(options.isNotEmpty()){
			return true
		}else {
			return false
		}
	}

	fun isCheckOption2() : Boolean{
		if(this.optionList.isNullOrEmpty()){
			return false
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			if(subOptions.isNotEmpty()){
				return true
			}
		}
		return false
	}

	fun isCheckOption3() : Boolean{
		if(this.optionList.isNullOrEmpty()){
			return false
		}
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option in options){
			if(option.isNullOrEmpty()){
				continue
			}
			val subOptions = option.filter {
				it.checked
			}
			for(subOption in subOptions){
				val thirdOptions = subOption.optionList
				if(thirdOptions.isNullOrEmpty()){
					continue
				}
				val matthOptions = thirdOptions.filter {
					it.checked
				}
				if(matthOptions.isNotEmpty()){
					return true
				}
			}
		}
		return false
	}

	fun setOption1(option: OptionModel?) {
		if(this.optionList.isNullOrEmpty()){
			return
		}
		// Works like a radio group: each option is checked only if its id equals the given
		// option's id. When null is passed, only options whose own id is null stay checked.
		for (iteam in this.optionList){
			iteam.checked  = iteam.id  == option?.id
		}
	}

	fun setOption2(option: OptionModel?) {
		if(this.optionList.isNullOrEmpty()){
			return
		}
		// Only children of already-checked top options are rewritten. Children under unchecked
		// parents keep their old flags, so call setOption1 first.
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option1 in options){
			if(option1.isNullOrEmpty()){
				continue
			}
			for(iteam in option1){
				iteam.checked  = iteam.id  == option?.id
			}
		}
	}

	fun setOption3(option: OptionModel?) {
		if(this.optionList.isNullOrEmpty()){
			return
		}
		// Rewrites grandchildren only along paths where both the top option and the second-level
		// option are already checked.
		val options = this.optionList.filter {
			it.checked
		}.map {
			it.optionList
		}
		for(option1 in options){
			if(option1.isNullOrEmpty()){
				continue
			}
			val subOptions = option1.filter {
				it.checked
			}
			for(subOption in subOptions){
				val thirdOptions = subOption.optionList
				if(thirdOptions.isNullOrEmpty()){
					continue
				}
				for(iteam in thirdOptions){
					iteam.checked  = iteam.id  == option?.id
				}
			}
		}
	}

	/**
	 * VISIBLE only when some top option is checked and the first checked one has a non-empty child
	 * list. For example, a checked option whose optionList is null gives GONE.
	 */
	fun isVisibilityOption2() :Int{
		if(isCheckOption1()){
			val options2 = this.getOptions2()
			if(options2 != null && options2.isNotEmpty()){
				return View.VISIBLE
			}
		}
		return View.GONE
	}

	/**
	 * isCheckOption2 looks under all checked parents, but the child list tested here belongs to
	 * the first checked second-level option that getOptions3 finds.
	 */
	fun isVisibilityOption3() :Int{
		if(isCheckOption2()){
			val options3 = this.getOptions3()
			if(options3 != null && options3.isNotEmpty()){
				return View.VISIBLE
			}
		}
		return View.GONE
	}

}
