/*
 * Builds an editable list of extra input fields for one check item and writes what the user enters
 * back onto a bound check log detail record. changeItemData must be called first. It reads the
 * check item's comma-separated field definitions, units, defaults and stored values into mData,
 * and registers each "ep" row's script placeholders in mEpMap. Each row type has a bind method
 * whose handlers update that row's pojo, then changeBindCheckLogDetailPojo re-joins every row into
 * one comma-separated string and saves it, then changeEpMapValue re-runs the ep scripts that
 * depend on the changed row. Script results land either in the visible ep row or in the record the
 * ep was parsed for.
 */
package com.project.bmp_z_comm.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputCheckPojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputDatePojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputEpPojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputInputPojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputPojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputRadioPojo;
import com.project.bmp_z_comm.adapter.extraInput.ExtraInputTxtPojo;
import com.project.zz_applibrary.adapter.AL_ChooseRbListAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.dynamic.AL_DynamicUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.widget.s.DecimalInputWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 额外输入项的适配器
 */
public class ExtraInputAdapter<T extends AL_CheckLogDetailPojo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type ids returned by getItemViewType; the ep type reuses the txt layout and
	 * EITxtViewHolder.
	 */
	public static final int EI_ITEM_TYPE_TXT = 30101;
	public static final int EI_ITEM_TYPE_INPUT = 30102;
	public static final int EI_ITEM_TYPE_DATE = 30103;
	public static final int EI_ITEM_TYPE_CHECK = 30104;
	public static final int EI_ITEM_TYPE_RADIO = 30105;
	public static final int EI_ITEM_TYPE_EP = 30106;

	/**
	 * Used to inflate rows, build nested adapters and dialogs, and create the WebView that
	 * evaluates ep scripts.
	 */
	private AppCompatActivity activity;

	/**
	 * One pojo per field, in definition order. A row's list index is also its slot in the stored
	 * comma-joined string and the n used in "{n}" script placeholders.
	 */
	private List<ExtraInputPojo> mData = new ArrayList<>();
	/**
	 * Set only by changeItemData, and only when both the check item and the record are non-null.
	 */
	private AL_CheckItemPojo mBindCheckItemPojo;
	/**
	 * Record that receives the joined values. Its runtime type decides whether
	 * reformCheckReasonNon (backup records) or checkReasonNon is written.
	 */
	private T mBindCheckLogDetailPojo;

	/**
	 * Passed through to the date choose dialog; set via setInDialog.
	 */
	private boolean isInDialog = false;
	/**
	 * Gates every click and text handler, the hints, the enabled state and all persistence; a
	 * read-only adapter never saves.
	 */
	private boolean isEdit = false;

	/**
	 * Maps a field index to the ep rows whose scripts contain "{index}". It is cleared and rebuilt
	 * by changeItemData, so it only ever holds eps of the current definition set.
	 */
	private Map<Integer, List<ExtraInputEpPojo<T>>> mEpMap = new HashMap<>();

	public ExtraInputAdapter(AppCompatActivity activity) {
		this.activity = activity;
	}

	/**
	 * Content "1" means checked and anything else means unchecked; a click flips it to "0" or "1".
	 * The pojo is updated before the save so the joined string carries the new value, and
	 * dependent eps are recomputed after it.
	 */
	private void bindEICheckViewHolder(@NonNull EICheckViewHolder holder, int position, ExtraInputCheckPojo checkPojo) {
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(checkPojo.getTitleStr()));
		holder.value.setImageResource(BL_StringUtil.toValidString(checkPojo.getContentStr()).equals("1") ?
				R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_not);
		commChangeUnitShow(holder.unit, BL_StringUtil.toValidString(checkPojo.getUnitStr()));
		holder.item_layout.setOnClickListener(view -> {
			if (!isEdit) {
				return;
			}
			checkPojo.setContentStr(
					BL_StringUtil.toValidString(checkPojo.getContentStr()).equals("1") ? "0" : "1");
			notifyItemChanged(position);
			changeBindCheckLogDetailPojo();
			changeEpMapValue(position);
		});
		holder.item_layout.setEnabled(isEdit);
	}

	/**
	 * The dialog result is formatted with valueDateFormat and displayed with showDateFormat; the
	 * parser sets both to the same pattern. The dialog opens on the stored date when it parses,
	 * otherwise on the current time.
	 */
	private void bindEIDateViewHolder(@NonNull EIDateViewHolder holder, int position, ExtraInputDatePojo datePojo) {
		BL_AppUtil.changeDateLayoutInfoShow(activity,
				isEdit, true,
				holder.title, holder.item_layout, holder.value, holder.clear, holder.choose);
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(datePojo.getTitleStr()));
		holder.value.setGravity(datePojo.getContentGravity());
		holder.value.setHint( isEdit && BL_StringUtil.isValidString(datePojo.getHintStr()) ?
				datePojo.getHintStr() : "");
		holder.value.setText(BL_DateUtil.formatDateTime(datePojo.getContentStr(), datePojo.getShowDateFormat()));
		holder.item_layout.setOnClickListener(view -> {
			if (!isEdit) {
				return;
			}
			Date currentDate = new Date();
			Date chooseDefaultDate = BL_DateUtil.isValidDateString(datePojo.getContentStr()) ?
					BL_DateUtil.dateStringToDate(datePojo.getContentStr()) : currentDate;
			AL_DialogUtil.showDateChooseDialog(activity,
					BL_StringUtil.getResString(R.string.bl_choose_title),
					datePojo.getShowDateFormat(), null,
					chooseDefaultDate, null, isInDialog, date -> {
						datePojo.setContentStr(
								BL_DateUtil.formatDateTime(date, datePojo.getValueDateFormat()));
						notifyItemChanged(position);
						changeBindCheckLogDetailPojo();
						changeEpMapValue(position);
					});
		});
		holder.clear.setOnClickListener(view -> {
			if (!isEdit) {
				return;
			}
			// Clearing stores the placeholder character rather than an empty string, which matches
			// what the joiners write for empty slots.
			datePojo.setContentStr(AL_Constant.NOT_EXISTS_CHAR);
			notifyItemChanged(position);
			changeBindCheckLogDetailPojo();
			changeEpMapValue(position);
		});
		holder.item_layout.setEnabled(isEdit);
		holder.clear.setEnabled(isEdit);
	}

	/**
	 * Ep rows are display-only; their content is written by the script callback in
	 * changeEpMapValue, which then refreshes this position.
	 */
	private void bindEIEpViewHolder(@NonNull EITxtViewHolder holder, int position, ExtraInputEpPojo ep) {
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(ep.getTitleStr()));
		holder.value.setGravity(ep.getContentGravity());
		holder.value.setHint( isEdit && BL_StringUtil.isValidString(ep.getHintStr()) ?
				ep.getHintStr() : "");
		holder.value.setText(BL_StringUtil.toValidString(ep.getContentStr()));
		commChangeUnitShow(holder.unit, BL_StringUtil.toValidString(ep.getUnitStr()));
	}

	/**
	 * Numeric fields (totalLength >= 0) limit integer digits to totalLength - decimalLength; for
	 * "num(8/2):Depth" that is 6 integer and 2 decimal digits. Fields with totalLength -1 fall
	 * back to plain text input.
	 */
	private void bindEIInputSingleViewHolder(@NonNull EIInputViewHolder holder, int position, ExtraInputInputPojo inputInputPojo) {
		BL_AppUtil.changeEditLayoutInfoShow(activity,
				isEdit, true,
				holder.title, holder.content_layout, holder.value, holder.unit);
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(inputInputPojo.getTitleStr()));
		holder.value.setGravity(inputInputPojo.getContentGravity());
		holder.value.setInputType(inputInputPojo.getInputType());
		holder.value.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(inputInputPojo.getInputLength())});
		holder.value.setHint( isEdit && BL_StringUtil.isValidString(inputInputPojo.getHintStr()) ?
				inputInputPojo.getHintStr() : "");
		if (inputInputPojo.getTotalLength() >= 0) {
			// Besides digits and the decimal point, the placeholder character is allowed, and the
			// watcher is told to treat it as a prefix, so a stored empty marker can be shown and
			// edited.
			holder.value.setKeyListener(DigitsKeyListener.getInstance(
					"1234567890." + AL_Constant.NOT_EXISTS_CHAR));
			TextWatcher watcher = new DecimalInputWatcher(holder.value,
					inputInputPojo.getTotalLength() - inputInputPojo.getDecimalLength(),
					inputInputPojo.getDecimalLength()).setPrefix(AL_Constant.NOT_EXISTS_CHAR)
					.setListener(editable -> {
						if (!isEdit) {
							return;
						}
						inputInputPojo.setContentStr(editable.toString());
						changeBindCheckLogDetailPojo();
						changeEpMapValue(position);
					});
			// the watcher is only attached while the field has focus
			holder.value.setOnFocusChangeListener((view, b) -> {
				if (b) {
					holder.value.addTextChangedListener(watcher);
				} else {
					holder.value.removeTextChangedListener(watcher);
				}
			});
		} else {
			holder.value.setKeyListener(TextKeyListener.getInstance());
			BL_AppUtil.setTextChangedOnFocusListener(holder.value, editable -> {
				if (!isEdit) {
					return;
				}
				inputInputPojo.setContentStr(holder.value.getText().toString());
				changeBindCheckLogDetailPojo();
				changeEpMapValue(position);
			});
		}
		// Text is set only after the listeners are configured, so it reflects the pojo even on a
		// recycled holder.
		holder.value.setText(BL_StringUtil.toValidString(inputInputPojo.getContentStr()));
		holder.value.setEnabled(isEdit);
		commChangeUnitShow(holder.unit, BL_StringUtil.toValidString(inputInputPojo.getUnitStr()));
	}

	/**
	 * A new option adapter is created on every bind, so selection state lives in radioPojo's
	 * content, not in the nested adapter.
	 */
	private void bindEIRadioViewHolder(@NonNull EIRadioViewHolder holder, int position, ExtraInputRadioPojo radioPojo) {
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(radioPojo.getTitleStr()));
		AL_ChooseRbListAdapter adapter = new AL_ChooseRbListAdapter(activity, radioPojo.getDataList());
		adapter.setEdit(isEdit);
		adapter.setOnItemViewClickListener((view, data) -> {
			if (!isEdit) {
				return;
			}
			// Tapping an already chosen option passes "" and so clears the choice; tapping another
			// option passes its code. The stored content becomes the chosen values joined by "、".
			adapter.changeValueChoose(
					!data.isChoose() ? data.getCode() : "", "、").notifyDataSetChanged();
			radioPojo.setContentStr(adapter.getChooseValues("、"));
			changeBindCheckLogDetailPojo();
			changeEpMapValue(position);
		});
		holder.value.setAdapter(adapter);
		holder.value.setLayoutManager(new LinearLayoutManager(activity));
		commChangeUnitShow(holder.unit, BL_StringUtil.toValidString(radioPojo.getUnitStr()));
		// Restores the stored selection into the fresh adapter, using the same separator as the
		// click handler.
		adapter.changeValueChoose(BL_StringUtil.toValidString(radioPojo.getContentStr()), "、")
				.notifyDataSetChanged();
	}

	private void bindEITxtViewHolder(@NonNull EITxtViewHolder holder, int position, ExtraInputTxtPojo txtPojo) {
		commChangeTitleShow(holder.title, BL_StringUtil.toValidString(txtPojo.getTitleStr()));
		// Multi-line text is always start-aligned; only single-line text uses the configured
		// gravity.
		holder.value.setGravity(txtPojo.isSingle() ?
				txtPojo.getContentGravity() : Gravity.START);
		holder.value.setHint( isEdit && BL_StringUtil.isValidString(txtPojo.getHintStr()) ?
				txtPojo.getHintStr() : "");
		// Dictionary-bound text shows the looked-up value for the stored key instead of the raw
		// key.
		holder.value.setText(txtPojo.isDictData() ? AL_DictDataUtil.getInstance()
				.getDictValueByKey(txtPojo.getBindDictType(), txtPojo.getContentStr()) :
				BL_StringUtil.toValidString(txtPojo.getContentStr()));
		commChangeUnitShow(holder.unit, BL_StringUtil.toValidString(txtPojo.getUnitStr()));
	}

	/**
	 * Does nothing before changeItemData has bound a record. A backup record is checked first, so
	 * it never reaches the plain record path.
	 */
	private void changeBindCheckLogDetailPojo() {
		if (mBindCheckLogDetailPojo == null) { return; }
		if (mBindCheckLogDetailPojo instanceof AL_CheckLogDetailBackUpPojo) {
			changeCheckLogDetailBackUpPojo((AL_CheckLogDetailBackUpPojo) mBindCheckLogDetailPojo);
		} else {
			changeCheckLogDetailPojo(mBindCheckLogDetailPojo);
		}
	}

	/**
	 * Joins every row's content with ",", writing the placeholder for null rows or empty content
	 * so slots stay aligned when the string is split again. For rows "5", "" and "ok" the result
	 * is "5,X,ok", with X the placeholder. The save is skipped when not editing or when the string
	 * is unchanged.
	 */
	private void changeCheckLogDetailBackUpPojo(AL_CheckLogDetailBackUpPojo cldbuPojo) {
		if (cldbuPojo == null) { return; }
		String oldStr = BL_StringUtil.toValidString(cldbuPojo.getReformCheckReasonNon());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mData.size(); i++) {
			if (i != 0) {
				sb.append(",");
			}
			if (mData.get(i) != null
					&& BL_StringUtil.isValidString(mData.get(i).getContentStr())) {
				sb.append(mData.get(i).getContentStr());
			} else {
				sb.append(AL_Constant.NOT_EXISTS_CHAR);
			}
		}
		String newStr = BL_StringUtil.toValidString(sb.toString());
		if (!isEdit || newStr.equals(oldStr)) { return; }
		cldbuPojo.setReformCheckReasonNon(newStr);
		AL_CheckBackUpUtil.getInstance().saveCldbuPojo(cldbuPojo, false);
	}

	/**
	 * Same join and skip rule as the backup variant, but it writes checkReasonNon and resets
	 * isSubmit to 0, so any changed record is marked unsubmitted.
	 */
	private void changeCheckLogDetailPojo(AL_CheckLogDetailPojo cldPojo) {
		if (cldPojo == null) { return; }
		String oldStr = BL_StringUtil.toValidString(cldPojo.getCheckReasonNon());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mData.size(); i++) {
			if (i != 0) {
				sb.append(",");
			}
			if (mData.get(i) != null
					&& BL_StringUtil.isValidString(mData.get(i).getContentStr())) {
				sb.append(mData.get(i).getContentStr());
			} else {
				sb.append(AL_Constant.NOT_EXISTS_CHAR);
			}
		}
		String newStr = BL_StringUtil.toValidString(sb.toString());
		if (!isEdit || newStr.equals(oldStr)) { return; }
		cldPojo.setCheckReasonNon(newStr);
		cldPojo.setIsSubmit(0);
		AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(cldPojo);
	}

	/**
	 * For each ep depending on this position, every "{j}" in its script is replaced by row j's
	 * content, with empty for null. For example, "{0}*{1}" with rows "3" and "4" becomes "3*4".
	 */
	private void changeEpMapValue(int position) {
		if (!mEpMap.containsKey(position)) { return; }
		if (mEpMap.get(position) != null && mEpMap.get(position).size() > 0) {
			for (int i = 0; i < mEpMap.get(position).size(); i++) {
				ExtraInputEpPojo ep = mEpMap.get(position).get(i);
				if (ep == null || !BL_StringUtil.isValidString(ep.getJavaScriptContent())) { continue; }
				String script = ep.getJavaScriptContent();
				for (int j = 0; j < mData.size(); j++) {
					script = script.replace("{" + j + "}",
							BL_StringUtil.toValidString(mData.get(j).getContentStr()));
				}
				// A script that still contains a "{n}" token refers to an index outside mData and
				// is not run. (?s) lets the match span multi-line scripts.
				if (!script.matches("(?s).*\\{\\d+\\}.*")) {
					// Each evaluation uses a throwaway WebView with JavaScript enabled. It is
					// destroyed in the result callback, which runs later on the UI thread.
					WebView webView = new WebView(this.activity);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.evaluateJavascript(script, value -> {
						webView.destroy();
						if (ep == null) { return; }
						if (ep.getBindCheckLogDetailPojo() == null) { return; }
						// Records without a positive id are skipped.
						if (ep.getBindCheckLogDetailPojo().getCheckLogDetailId() <= 0) { return; }
						String newValue = AL_Constant.NOT_EXISTS_CHAR;
						// evaluateJavascript returns a JSON value, so a string result arrives
						// wrapped in quotes and is unwrapped: "\"12.5\"" becomes 12.5, while 12.5
						// stays 12.5. An empty result stores the placeholder.
						if (BL_StringUtil.isValidString(value)) {
							newValue = value.startsWith("\"") && value.endsWith("\"") ?
									value.substring(1, value.length() - 1) : value;
						}
						// The callback is asynchronous, so the adapter may have been rebound to
						// another record by then. Only an ep of the currently bound record updates
						// its row, and its record is saved only when the ep is editable.
						if (mBindCheckLogDetailPojo != null && mBindCheckLogDetailPojo
								.getCheckLogDetailId() == ep.getBindCheckLogDetailPojo().getCheckLogDetailId()) {
							ep.setContentStr(newValue);
							if (mData.size() > ep.getEpIndex()) {
								notifyItemChanged(ep.getEpIndex());
							}
							if (ep.isEdit()) {
								changeBindCheckLogDetailPojo();
							}
						} else {
							// For an ep of a record no longer shown, the value goes straight into
							// that record's stored string at the ep's own index, and only when the
							// ep is editable.
							if (!ep.isEdit()) { return; }
							if (ep.getBindCheckLogDetailPojo() instanceof AL_CheckLogDetailBackUpPojo) {
								saveCheckLogDetailBackUpPojo(ep.getEpIndex(),
										(AL_CheckLogDetailBackUpPojo) ep.getBindCheckLogDetailPojo(),
										newValue);
							} else {
								saveCheckLogDetailPojo(ep.getEpIndex(),
										ep.getBindCheckLogDetailPojo(), newValue);
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Only the first "*" is colored red, for example the leading star of "*Depth"; any later stars
	 * stay in the default color.
	 */
	private void commChangeTitleShow(TextView tv, String content) {
		if (BL_StringUtil.toValidString(content).contains("*")) {
			int start = content.indexOf("*");
			int end = content.indexOf("*") + 1;
			SpannableString ss = new SpannableString(content);
			ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
			ss.setSpan(fcs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(ss);
		} else {
			tv.setText(BL_StringUtil.toValidString(content));
		}
	}

	/**
	 * An empty unit hides the view with GONE, so it takes no space in the row.
	 */
	private void commChangeUnitShow(TextView tv, String content) {
		if (BL_StringUtil.isValidString(content)) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(content);
		} else {
			tv.setVisibility(View.GONE);
		}
	}

	/**
	 * The prefix is matched case-insensitively: "Check:Done" gives the title "Done".
	 */
	private ExtraInputCheckPojo getExtraInputCheckPojo(String str) {
		ExtraInputCheckPojo checkPojo = new ExtraInputCheckPojo();
		checkPojo.setTitleStr(str.substring(str.toLowerCase().indexOf("check:") + 6));
		return checkPojo;
	}

	/**
	 * For "date(yyyy-MM-dd HH:mm):Visit" the head is "date(yyyy-MM-dd HH:mm):", the title is
	 * "Visit" and the format is "yyyy-MM-dd HH:mm". A head without both parentheses falls back to
	 * yyyy-MM-dd. The caller only sends titles that contain "):".
	 */
	private ExtraInputDatePojo getExtraInputDatePojo(String str) {
		ExtraInputDatePojo datePojo = new ExtraInputDatePojo();
		String regexStr = str.substring(0, str.indexOf("):") + 2);
		datePojo.setTitleStr(BL_StringUtil.isValidString(regexStr) ? str.substring(regexStr.length()) : str);
		if (BL_StringUtil.isValidString(regexStr) && regexStr.contains("(") && regexStr.contains(")")) {
			String formatString = regexStr.substring(
					regexStr.indexOf("(") + 1,
					regexStr.indexOf(")"));
			datePojo.setShowDateFormat(formatString);
		} else {
			datePojo.setShowDateFormat("yyyy-MM-dd");
		}
		datePojo.setValueDateFormat(datePojo.getShowDateFormat());
		return datePojo;
	}

	/**
	 * "ep:Total={0}+{1}" gives the title "Total" and the script "{0}+{1}"; without "=" the whole
	 * string, prefix included, becomes the title and the script is empty. The ep keeps the record
	 * bound at parse time and its own row index, and both are used by the script callback.
	 */
	private ExtraInputEpPojo getExtraInputEpPojo(String str, int position) {
		ExtraInputEpPojo ep = new ExtraInputEpPojo<T>();
		if (BL_StringUtil.toValidString(str).contains("=")) {
			int index = str.indexOf("=");
			ep.setTitleStr(str.substring(str.toLowerCase().indexOf("ep:") + 3, index));
			ep.setJavaScriptContent(str.substring(index + 1));
		} else {
			ep.setTitleStr(str);
			ep.setJavaScriptContent("");
		}
		ep.setBindCheckLogDetailPojo(mBindCheckLogDetailPojo);
		ep.setEpIndex(position);
		// register this ep item under every {index} placeholder that its script refers to
		StringBuilder sb = new StringBuilder(ep.getJavaScriptContent());
		// Takes the first "{...}" token, strips every copy of it, and registers the ep under its
		// index if numeric. "{0}+{1}*{0}" therefore registers the ep once under 0 and once under
		// 1. Non-numeric tokens are dropped without registering.
		while (sb.toString().contains("{") && sb.toString().contains("}")) {
			int indexOne = sb.indexOf("{");
			int indexTwo = sb.indexOf("}");
			String data = sb.substring(indexOne, indexTwo + 1);
			sb = new StringBuilder(sb.toString().replace(data, ""));
			String childStr = data.substring(data.indexOf("{") + 1, data.indexOf("}")).trim();
			if (BL_StringUtil.isNumeric(childStr)) {
				int vIndex = BL_StringUtil.getIntFromString(childStr);
				if (!mEpMap.containsKey(vIndex) || mEpMap.get(vIndex) == null) {
					mEpMap.put(vIndex, new ArrayList<>());
				}
				mEpMap.get(vIndex).add(ep);
			}
		}
		return ep;
	}

	/**
	 * Fallback row: plain text input whose title is the definition exactly as written.
	 */
	private ExtraInputInputPojo getExtraInputNormalInputPojo(String str) {
		ExtraInputInputPojo normalPojo = new ExtraInputInputPojo();
		normalPojo.setTitleStr(str);
		normalPojo.setInputType(InputType.TYPE_CLASS_TEXT);
		normalPojo.setHintStr("请输入");
		return normalPojo;
	}

	/**
	 * "num(8/2):Depth" gives the title "Depth", total 8 and decimals 2, a decimal number keyboard
	 * and a precision hint. "num:Count" or "num(8):X" gives total -1 and decimals 0, so text input
	 * with the integer hint.
	 */
	private ExtraInputInputPojo getExtraInputNumInputPojo(String str) {
		ExtraInputInputPojo numPojo = new ExtraInputInputPojo();
		// The head ends at "):" when present, otherwise at the first ":"; the caller guarantees a
		// ":" exists.
		String regexStr = str.contains("):") ? str.substring(0, str.indexOf("):") + 2) : str.substring(0, str.indexOf(":") + 1);
		numPojo.setTitleStr(BL_StringUtil.isValidString(regexStr) ? str.substring(regexStr.length()) : str);
		int length = -1;
		if (BL_StringUtil.isValidString(regexStr) && regexStr.contains("(") && regexStr.contains("/")) {
			String lengthString = regexStr.substring(
					regexStr.indexOf("(") + 1,
					regexStr.indexOf("/"));
			length = BL_StringUtil.isNumeric(lengthString) ?
					BL_StringUtil.getIntFromString(lengthString) : -1;
		}
		numPojo.setTotalLength(length);
		int accuracy = 0;
		if (BL_StringUtil.isValidString(regexStr) && regexStr.contains("/") && regexStr.contains(")")) {
			String lengthString = regexStr.substring(
					regexStr.indexOf("/") + 1,
					regexStr.indexOf(")"));
			accuracy = BL_StringUtil.isNumeric(lengthString) ?
					BL_StringUtil.getIntFromString(lengthString) : 0;
		}
		numPojo.setDecimalLength(accuracy);
		if (length >= 0) {
			numPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else {
			numPojo.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if (accuracy <= 0) {
			numPojo.setHintStr("请输入整数");
		} else {
			numPojo.setHintStr("请输入(精度:" + accuracy + "位)");
		}
		return numPojo;
	}

	/**
	 * "radio(A#@#B#@#C):Level" gives the title "Level" and options A, B and C, each using the same
	 * string as code and name. Empty parentheses or none give a single blank option, because
	 * splitting "" yields one empty element.
	 */
	private ExtraInputRadioPojo getExtraInputRadioPojo(String str) {
		ExtraInputRadioPojo radioPojo = new ExtraInputRadioPojo();
		String regexStr = str.substring(0, str.indexOf("):") + 2);
		radioPojo.setTitleStr(BL_StringUtil.isValidString(regexStr) ? str.substring(regexStr.length()) : str);
		String sourceStr = BL_StringUtil.isValidString(regexStr) && regexStr.contains("(")
				&& regexStr.contains(")") ?
				regexStr.substring(
						regexStr.indexOf("(") + 1,
						regexStr.indexOf(")")) : "";
		sourceStr = BL_StringUtil.toValidString(sourceStr);
		String[] childStr = sourceStr.split("#@#");
		if (radioPojo.getDataList() == null) {
			radioPojo.setDataList(new ArrayList<>());
		}
		radioPojo.getDataList().clear();
		if (childStr != null && childStr.length >= 0) {
			for (int i = 0; i < childStr.length; i++) {
				radioPojo.getDataList().add(new AL_ChooseListPojo(
						BL_StringUtil.toValidString(childStr[i]),
						BL_StringUtil.toValidString(childStr[i])));
			}
		}
		return radioPojo;
	}

	private ExtraInputTxtPojo getExtraInputTxtPojo(String str) {
		ExtraInputTxtPojo txtPojo = new ExtraInputTxtPojo();
		txtPojo.setTitleStr(str.substring(str.toLowerCase().indexOf("txt:") + 4));
		return txtPojo;
	}

	/**
	 * Writes one script result into slot position of another backup record's stored string.
	 * Nothing happens when the string is empty or the slot already holds the value. When there is
	 * no slot at position, the existing slots are only re-joined, with empty ones normalized to
	 * the placeholder.
	 */
	private void saveCheckLogDetailBackUpPojo(int position,
											  AL_CheckLogDetailBackUpPojo cldbuPojo,
											  String value) {
		if (!BL_StringUtil.isValidString(cldbuPojo.getReformCheckReasonNon())) { return; }
		String[] checkReasonNons = cldbuPojo.getReformCheckReasonNon().split(",");
		if (checkReasonNons != null && checkReasonNons.length > position) {
			if (checkReasonNons[position].equals(value)) { return; }
			checkReasonNons[position] = value;
		}
		StringBuilder newCheckReasonNon = new StringBuilder();
		for (int i = 0; i < checkReasonNons.length; i++) {
			if (i != 0) {
				newCheckReasonNon.append(",");
			}
			newCheckReasonNon.append(
					BL_StringUtil.isValidString(checkReasonNons[i]) ? checkReasonNons[i] : AL_Constant.NOT_EXISTS_CHAR);
		}
		cldbuPojo.setReformCheckReasonNon(newCheckReasonNon.toString());
		AL_CheckBackUpUtil.getInstance().saveCldbuPojo(cldbuPojo, false);
	}

	/**
	 * Same slot update as the backup variant, applied to checkReasonNon, and it also resets
	 * isSubmit to 0 before saving.
	 */
	private void saveCheckLogDetailPojo(int position,
										AL_CheckLogDetailPojo cldPojo,
										String value) {
		if (!BL_StringUtil.isValidString(cldPojo.getCheckReasonNon())) { return; }
		String[] checkReasonNons = cldPojo.getCheckReasonNon().split(",");
		if (checkReasonNons != null && checkReasonNons.length > position) {
			if (checkReasonNons[position].equals(value)) { return; }
			checkReasonNons[position] = value;
		}
		StringBuilder newCheckReasonNon = new StringBuilder();
		for (int i = 0; i < checkReasonNons.length; i++) {
			if (i != 0) {
				newCheckReasonNon.append(",");
			}
			newCheckReasonNon.append(
					BL_StringUtil.isValidString(checkReasonNons[i]) ? checkReasonNons[i] : AL_Constant.NOT_EXISTS_CHAR);
		}
		cldPojo.setCheckReasonNon(newCheckReasonNon.toString());
		cldPojo.setIsSubmit(0);
		AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(cldPojo);
	}

	/**
	 * Rebuilds all rows from the check item. nonCount sets the row count. nonTitle (split on ",")
	 * decides each row's type by prefix, nonUnit (split on ",") gives units, nonDefault (split on
	 * "@@") gives defaults, and the record's stored string gives values. It does not notify the
	 * RecyclerView itself. When either argument is null, the list stays empty and the earlier
	 * bound objects are kept.
	 */
	public ExtraInputAdapter changeItemData(AL_CheckItemPojo checkItemPojo,
											T cldPojo,
											boolean isEdit) {
		this.isEdit = isEdit;
		mData.clear();
		mEpMap.clear();
		if (checkItemPojo != null && cldPojo != null) {
			mBindCheckItemPojo = checkItemPojo;
			mBindCheckLogDetailPojo = cldPojo;
			int count = BL_StringUtil.getIntFromString(checkItemPojo.getNonCount());
			String[] titleStrings = BL_StringUtil.isValidString(checkItemPojo.getNonTitle()) ?
					checkItemPojo.getNonTitle().split(",") : null;
			String[] unitStrings = BL_StringUtil.isValidString(checkItemPojo.getNonUnit()) ?
					checkItemPojo.getNonUnit().split(",") : null;
			String[] defaultValueStrings = BL_StringUtil.isValidString(checkItemPojo.getNonDefault()) ?
					checkItemPojo.getNonDefault().split("@@") : null;
			String[] contentStrings = null;
			if (mBindCheckLogDetailPojo instanceof AL_CheckLogDetailBackUpPojo) {
				if (BL_StringUtil.isValidString(((AL_CheckLogDetailBackUpPojo) mBindCheckLogDetailPojo).getReformCheckReasonNon())) {
					contentStrings = ((AL_CheckLogDetailBackUpPojo) mBindCheckLogDetailPojo).getReformCheckReasonNon().split(",");
				}
			} else {
				if (BL_StringUtil.isValidString(mBindCheckLogDetailPojo.getCheckReasonNon())) {
					contentStrings = mBindCheckLogDetailPojo.getCheckReasonNon().split(",");
				}
			}
			// Missing titles, units or values beyond their array length become "", so an untitled
			// row turns into a plain text input.
			for (int i = 0; i < count; i++) {
				String titleStr = titleStrings != null && titleStrings.length > i ?
						BL_StringUtil.toValidString(titleStrings[i]) : "";
				ExtraInputPojo eiPojo;
				// Prefix order matters. "txt:" and "ep:" are tested first; num, date and radio
				// also need a ":" or "):"; anything else is plain input.
				if (titleStr.toLowerCase().startsWith("txt:")) {
					eiPojo = getExtraInputTxtPojo(titleStr);
				} else if (titleStr.toLowerCase().startsWith("ep:")) {
					eiPojo = getExtraInputEpPojo(titleStr, i);
				} else if (titleStr.toLowerCase().startsWith("num") && titleStr.toLowerCase().contains(":")) {
					eiPojo = getExtraInputNumInputPojo(titleStr);
				} else if (titleStr.toLowerCase().startsWith("check:")) {
					eiPojo = getExtraInputCheckPojo(titleStr);
				} else if (titleStr.toLowerCase().startsWith("date") && titleStr.toLowerCase().contains("):")) {
					eiPojo = getExtraInputDatePojo(titleStr);
				} else if (titleStr.toLowerCase().startsWith("radio") && titleStr.toLowerCase().contains("):")) {
					eiPojo = getExtraInputRadioPojo(titleStr);
				} else {
					eiPojo = getExtraInputNormalInputPojo(titleStr);
				}
				eiPojo.setEdit(isEdit);
				if (unitStrings != null && unitStrings.length > i) {
					eiPojo.setUnitStr(BL_StringUtil.toValidString(unitStrings[i]));
				}
				String contentStr = contentStrings != null && contentStrings.length > i ?
						BL_StringUtil.toValidString(contentStrings[i]) : "";
				// Defaults are only applied in edit mode and only to empty slots, and are resolved
				// by AL_DynamicUtil.
				if (isEdit && !BL_StringUtil.isValidString(contentStr) && defaultValueStrings != null
						&& defaultValueStrings.length > i) {
					contentStr = AL_DynamicUtil.getExtraInputDefault(defaultValueStrings[i]);
				}
				eiPojo.setContentStr(contentStr);
				mData.add(eiPojo);
			}
		}
		// Saving right after parsing persists any defaults that were filled in.
		changeBindCheckLogDetailPojo();
		if (mEpMap != null && mEpMap.size() > 0) {
			// Runs every dependency once so ep rows get their initial computed values; the results
			// arrive asynchronously.
			for (Integer eiIndex : mEpMap.keySet()) {
				changeEpMapValue(eiIndex);
			}
		}
		return this;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Out-of-range positions, null rows and unrecognized pojo types all map to the input type.
	 */
	@Override
	public int getItemViewType(int position) {
		if (mData == null || position < 0 || position > mData.size() - 1) {
			return EI_ITEM_TYPE_INPUT;
		}
		if (mData.get(position) != null) {
			ExtraInputPojo eiPojo = mData.get(position);
			if (eiPojo instanceof ExtraInputTxtPojo) {
				return EI_ITEM_TYPE_TXT;
			} else if (eiPojo instanceof ExtraInputInputPojo) {
				return EI_ITEM_TYPE_INPUT;
			} else if (eiPojo instanceof ExtraInputDatePojo) {
				return EI_ITEM_TYPE_DATE;
			} else if (eiPojo instanceof ExtraInputCheckPojo) {
				return EI_ITEM_TYPE_CHECK;
			} else if (eiPojo instanceof ExtraInputRadioPojo) {
				return EI_ITEM_TYPE_RADIO;
			} else if (eiPojo instanceof ExtraInputEpPojo) {
				return EI_ITEM_TYPE_EP;
			}
		}
		return EI_ITEM_TYPE_INPUT;
	}

	/**
	 * Binds only when holder and pojo types match; a mismatched pair leaves the holder unbound.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (mData == null) { return; }
		if (position < 0 || position > mData.size() - 1) { return; }
		if (mData.get(position) == null) { return; }
		ExtraInputPojo eiPojo = mData.get(position);
		if (holder instanceof EITxtViewHolder && eiPojo instanceof ExtraInputTxtPojo) {
			bindEITxtViewHolder((EITxtViewHolder) holder, position, (ExtraInputTxtPojo) eiPojo);
		} else if (holder instanceof EIInputViewHolder && eiPojo instanceof ExtraInputInputPojo) {
			bindEIInputSingleViewHolder((EIInputViewHolder) holder, position, (ExtraInputInputPojo) eiPojo);
		} else if (holder instanceof EIDateViewHolder && eiPojo instanceof ExtraInputDatePojo) {
			bindEIDateViewHolder((EIDateViewHolder)holder, position, (ExtraInputDatePojo) eiPojo);
		} else if (holder instanceof EICheckViewHolder && eiPojo instanceof ExtraInputCheckPojo) {
			bindEICheckViewHolder((EICheckViewHolder) holder, position, (ExtraInputCheckPojo) eiPojo);
		} else if (holder instanceof EIRadioViewHolder && eiPojo instanceof ExtraInputRadioPojo) {
			bindEIRadioViewHolder((EIRadioViewHolder) holder, position, (ExtraInputRadioPojo) eiPojo);
		} else if (holder instanceof EITxtViewHolder && eiPojo instanceof ExtraInputEpPojo) {
			bindEIEpViewHolder((EITxtViewHolder) holder, position, (ExtraInputEpPojo) eiPojo);
		}
	}

	/**
	 * Ep rows share the txt layout; unknown view types get the single-input layout.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == EI_ITEM_TYPE_TXT) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_txt, parent, false);
			return new EITxtViewHolder(view);
		} else if (viewType == EI_ITEM_TYPE_INPUT) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_input_single, parent, false);
			return new EIInputViewHolder(view);
		} else if (viewType == EI_ITEM_TYPE_DATE) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_date, parent, false);
			return new EIDateViewHolder(view);
		} else if (viewType == EI_ITEM_TYPE_CHECK) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_check, parent, false);
			return new EICheckViewHolder(view);
		} else if (viewType == EI_ITEM_TYPE_RADIO) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_radio, parent, false);
			return new EIRadioViewHolder(view);
		} else if (viewType == EI_ITEM_TYPE_EP) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_txt, parent, false);
			return new EITxtViewHolder(view);
		} else {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.bmp_comm_item_ei_input_single, parent, false);
			return new EIInputViewHolder(view);
		}
	}

	/**
	 * Must be set before rows are bound, because the date click handler reads it when the dialog
	 * opens.
	 */
	public ExtraInputAdapter setInDialog(boolean inDialog) {
		isInDialog = inDialog;
		return this;
	}

	/**
	 * Holder for txt and ep rows; only title, value and unit are bound.
	 */
	public static class EITxtViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_layout;
		TextView title;
		TextView value;
		TextView unit;

		public EITxtViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iet_item_layout);
			title = (TextView) itemView.findViewById(R.id.bmp_comm_iet_title);
			value = (TextView) itemView.findViewById(R.id.bmp_comm_iet_value);
			unit = (TextView) itemView.findViewById(R.id.bmp_comm_iet_unit);
		}
	}

	/**
	 * content_layout is passed with the value and unit to BL_AppUtil to style the input for edit
	 * or read-only mode.
	 */
	public static class EIInputViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_layout;
		TextView title;
		LinearLayout content_layout;
		EditText value;
		TextView unit;

		public EIInputViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ieis_item_layout);
			title = (TextView) itemView.findViewById(R.id.bmp_comm_ieis_title);
			content_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ieis_content_layout);
			value = (EditText) itemView.findViewById(R.id.bmp_comm_ieis_value);
			unit = (TextView) itemView.findViewById(R.id.bmp_comm_ieis_unit);
		}
	}

	/**
	 * clear resets the date to the placeholder; choose is passed to BL_AppUtil along with the
	 * other views for edit-mode styling.
	 */
	public static class EIDateViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_layout;
		TextView title;
		TextView value;
		ImageView clear;
		ImageView choose;

		public EIDateViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ied_item_layout);
			title = (TextView) itemView.findViewById(R.id.bmp_comm_ied_title);
			value = (TextView) itemView.findViewById(R.id.bmp_comm_ied_value);
			clear = (ImageView) itemView.findViewById(R.id.bmp_comm_ied_clear);
			choose = (ImageView) itemView.findViewById(R.id.bmp_comm_ied_choose);
		}
	}

	/**
	 * value is an icon that shows the checked or unchecked drawable.
	 */
	public static class EICheckViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_layout;
		TextView title;
		ImageView value;
		TextView unit;

		public EICheckViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_iec_item_layout);
			title = (TextView) itemView.findViewById(R.id.bmp_comm_iec_title);
			value = (ImageView) itemView.findViewById(R.id.bmp_comm_iec_value);
			unit = (TextView) itemView.findViewById(R.id.bmp_comm_iec_unit);
		}
	}

	/**
	 * value is a nested RecyclerView that hosts the option list with its own vertical
	 * LinearLayoutManager.
	 */
	public static class EIRadioViewHolder extends RecyclerView.ViewHolder {
		LinearLayout item_layout;
		TextView title;
		RecyclerView value;
		TextView unit;

		public EIRadioViewHolder(View itemView) {
			super(itemView);
			item_layout = (LinearLayout) itemView.findViewById(R.id.bmp_comm_ier_item_layout);
			title = (TextView) itemView.findViewById(R.id.bmp_comm_ier_title);
			value = (RecyclerView) itemView.findViewById(R.id.bmp_comm_ier_value);
			unit = (TextView) itemView.findViewById(R.id.bmp_comm_ier_unit);
		}
	}

}
