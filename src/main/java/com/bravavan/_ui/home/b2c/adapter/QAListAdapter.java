/*
 * Binds product questions and answers into rows: the asker's name (masked when anonymous), the
 * question time, and the question and answer texts. The question and answer are prefixed with "Q:"
 * and "A:" through StringUtil's styling helpers.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.product.productdetails.PrtQa;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.StringUtil;

import java.util.List;

public class QAListAdapter  extends CommonAdapter<PrtQa>{

	private List<PrtQa> items;
	public QAListAdapter(Context context, List<PrtQa> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.items=dataList;
	}

	@Override
	public void convert(ViewHolder holder, PrtQa item) {
		String name=item.getQuesName();
		// mask the name of anonymous askers
		if(item.getIsAnony().equals("1")){
			if(name.length()==2){
				name=name.substring(0, 1)+"*(匿名)";
			}else{
				name=name.substring(0, 1)+"**"+name.substring(name.length()-1, name.length())+"(匿名)";
			}
		}

		holder.setText(R.id.qa_name,name);

		if(item.getQuesDate()!=null){
			holder.setText(R.id.qa_date,DateUtil.formatDatetime(item.getQuesDate()));
		}else{
			holder.setText(R.id.qa_date,"");
		}

		// Question content must be non-null, since toString() is called on it; a missing answer shows as empty.
		holder.setStyledText(R.id.question_text, StringUtil.toRed("Q:", item.getQuesContent().toString()));
		holder.setStyledText(R.id.answer_text, StringUtil.toBlue("A:", item.getAnsContent() == null ? "" : item.getAnsContent().toString()));
	}

	/**
	 * setItems and addItems act only on this field. addItems appends into the constructor's list
	 * until setItems swaps in another list.
	 */
	public void setItems(List<PrtQa> datas){
		this.items=datas;
		
	}

	public void addItems(List<PrtQa> datas){
		this.items.addAll(datas);
	}	
}
