/*
 * Lets the user tick skills from a list passed in by the caller. datas is read from the intent
 * extras and shown by GoodSkillAdapter, and each tap flips the check flag of the tapped item in
 * place. The confirm text in the title bar sends that same list, with its changed flags, back as a
 * RESULT_OK extra under the key datas, then finishes.
 */
package com.brilator.benben.ui.user.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StatusBarUtils;
import com.brilator.benben.R;
import com.brilator.benben.ui.common.activity.base.BaseActivity;
import com.brilator.benben.ui.common.bean.TypeBean;
import com.brilator.benben.ui.user.adapter.GoodSkillAdapter;

import java.util.ArrayList;

/**
 * Class introduce： 擅长技能
 */
public class GoodSkillsActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.rv_skill)
    RecyclerView     rvSkill;
    private GoodSkillAdapter mAdapter;
    @BindView(R.id.right_title)
    TextView         rightTitle;
    private ArrayList<TypeBean> datas = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_good_skill;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        initTitle("擅长技能");
        rightTitle.setText("确定");
        rightTitle.setTextColor(Color.parseColor("#29BBAC"));
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightTitle.setVisibility(View.VISIBLE);
        // Without extras, datas stays the empty list, so the screen shows nothing and confirm
        // returns an empty list.
        if (getIntent() != null && getIntent().getExtras() != null) {
            datas = getIntent().getExtras().getParcelableArrayList("datas");
        }
        mAdapter = new GoodSkillAdapter();
        mAdapter.setOnItemClickListener(this);
        rvSkill.setAdapter(mAdapter);
        mAdapter.addNewData(datas);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @OnClick(R.id.right_title)
    public void onClick(View view) {
        Intent intent = new Intent();//往Intent中添加一个list集合
        // The list sent back is the one onItemClick edits, so the caller learns the choice from
        // each TypeBean's check flag.
        intent.putParcelableArrayListExtra("datas", datas);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the confirm click after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The size check ignores taps at positions past the end of datas. The flag is changed in
        // datas, which is the list onClick returns, and only the tapped row is redrawn.
        if (datas.size() > position) {
            datas.get(position).setCheck(!datas.get(position).isCheck());
            adapter.notifyItemChanged(position);
        }
    }
}
