/*
 * Robolectric test of the shipping-address screens: the list, the add and edit form, delete with
 * confirmation, and set-default. A fresh stub server backs each test, and each test logs in as
 * user 1 except the guest test. Addresses are seeded by appending records to the server's
 * addresses list before a screen loads, and results are read both from the list's adapter and
 * laid-out rows and from the stub store. tearDown logs out of TUIKit and then stops the server.
 * The list reloads on resume, so after the form closes the tests pause and resume the list before
 * checking it again.
 */
package com.brilator.benben.ui.user.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.benben.R;
import com.brilator.benben.TestEnv;
import com.brilator.benben.stubserver.StubServer;
import com.brilator.benben.ui.common.activity.login.LoginActivity;
import com.brilator.benben.ui.user.activity.UserMainActivity;
import com.brilator.benben.ui.user.activity.address.adapter.AddressAdapter;
import com.brilator.benben.ui.user.activity.address.bean.AddressListBean;
import com.brilator.benben.ui.user.activity.address.view.LabelLayoutView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shipping-address list, add, edit, delete and set-default. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * The path the form's save calls; the validation test checks it is never requested.
     */
    private static final String ADD = "v1/5cadb304426d8";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
    }

    @After
    public void tearDown() {
        // Logs out of the chat kit with no-op callbacks before the server goes away.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        server.stop();
    }

    private void login() {
        TestEnv.login(server, "1");
    }

    /**
     * Appends an address record to the stub store and returns it. Fields derive from id: id 1
     * gives mobile 13900000001 and address 文三路1号. sex is always 2, and is_default is the string
     * "0" or "1".
     */
    private JsonObject store(int id, String name, String label, String isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("address_id", id);
        a.addProperty("user_id", 1);
        a.addProperty("name", name);
        a.addProperty("mobile", "1390000000" + id);
        a.addProperty("sex", 2);
        a.addProperty("province", "浙江省");
        a.addProperty("city", "杭州市");
        a.addProperty("district", "西湖区");
        a.addProperty("address", "文三路" + id + "号");
        a.addProperty("is_default", isDefault);
        a.addProperty("label_name", label);
        server.list("addresses").add(a);
        return a;
    }

    /** Taps the Me tab's 地址管理 row and returns the screen it starts. */
    private Intent tapAddressRow() {
        // The main screen is built fresh, switched to the Me tab, then its address row tapped;
        // idle after each tap lets the tab and the row react.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        TestEnv.idle();
        main.findViewById(R.id.tv_my_address).performClick();
        TestEnv.idle();
        // Logged in, this is the address list's intent. For a guest a dialog shows instead.
        return TestEnv.nextStarted();
    }

    private ActivityController<AddressActivity> list() {
        // Each call builds and sets up a new list screen, which loads from the store in its
        // current state.
        return Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).setup();
    }

    private static List<AddressListBean> rows(AddressActivity activity) {
        // The adapter's data, the list of loaded rows whether or not they are laid out.
        return ((AddressAdapter) ((RecyclerView) activity.findViewById(R.id.rlv_address)).getAdapter()).getData();
    }

    private static View row(AddressActivity activity, int index) {
        // Idles first so the RecyclerView has laid out its rows. getChildAt then counts only the
        // attached rows.
        TestEnv.idle();
        return ((RecyclerView) activity.findViewById(R.id.rlv_address)).getChildAt(index);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int leftIcon(View row) {
        // The resource id the left drawable of tv_default was made from tells the default row
        // (checked icon) from the rest (normal icon).
        return shadowOf(((TextView) row.findViewById(R.id.tv_default)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void meTabOpensTheListWithStoredAddressesOrTheEmptyView() {
        login();
        store(1, "张三", "公司", "0");
        store(2, "王五", "家", "1");
        Intent next = tapAddressRow();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        AddressActivity activity = TestEnv.launch(next);
        assertEquals("地址管理", text(activity.getWindow().getDecorView(), R.id.center_title));
        TestEnv.waitFor(() -> rows(activity).size() == 2);
        View first = row(activity, 0);
        assertEquals("公司", text(first, R.id.tv_type));
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("13900000001", text(first, R.id.tv_phone));
        // The row joins province, city, district and street with spaces.
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(first, R.id.tv_address));
        assertEquals("王五", text(row(activity, 1), R.id.tv_name));
        // Only the address stored with is_default "1" shows the checked icon.
        assertEquals(R.mipmap.icon_address_checkbox_normal, leftIcon(first));
        assertEquals(R.mipmap.icon_address_checkbox_checked, leftIcon(row(activity, 1)));
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_no_data).getVisibility());

        // Two remove(0) calls empty the store: the second takes what was at index 1.
        server.list("addresses").remove(0);
        server.list("addresses").remove(0);
        AddressActivity empty = list().get();
        // A new list over the empty store shows the no-data view with its 暂无地址 text.
        TestEnv.waitFor(() -> empty.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertTrue(TestEnv.texts(empty.findViewById(R.id.llyt_no_data)).contains("暂无地址"));
    }

    @Test
    public void guestTappingTheRowIsSentToLogin() {
        tapAddressRow();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The login prompt's negative button is the one that starts the login screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class.getName(), TestEnv.nextStarted().getComponent().getClassName());
    }

    /** The add form started by the list's 新增地址. */
    private AddAddressActivity addForm(AddressActivity list) {
        list.findViewById(R.id.tv_add_address).performClick();
        AddAddressActivity form = TestEnv.launch(TestEnv.nextStarted());
        assertEquals("新增地址", text(form.getWindow().getDecorView(), R.id.center_title));
        return form;
    }

    /** Opens the city picker and confirms its first entries; returns the region shown. */
    private static String pickRegion(AddAddressActivity form) {
        // The picker is confirmed with the entries it opens on, so the chosen region depends on
        // its data, not on the test.
        form.findViewById(R.id.ll_address).performClick();
        TestEnv.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.texts(picker.getWindow().getDecorView()).contains("选择城市"));
        picker.findViewById(R.id.btnSubmit).performClick();
        TestEnv.idle();
        // A picked region shows as three names separated by spaces; the add test splits on them.
        return text(form.getWindow().getDecorView(), R.id.tv_address);
    }

    private static void type(AddAddressActivity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    @Test
    public void addedAddressIsStoredAndListed() {
        login();
        store(1, "王五", "公司", "1");
        // The controller is kept so the same list screen can be paused and resumed after the form
        // closes.
        ActivityController<AddressActivity> controller = list();
        AddressActivity list = controller.get();
        TestEnv.waitFor(() -> rows(list).size() == 1);
        AddAddressActivity form = addForm(list);
        type(form, R.id.edt_name, "张三");
        // rb_audio2 stands for the sex stored as 2.
        form.findViewById(R.id.rb_audio2).performClick();
        type(form, R.id.edt_phone, "13800138000");
        String[] region = pickRegion(form).split(" ");
        assertEquals(3, region.length);
        type(form, R.id.edt_address_detail, "人民路1号");
        LabelLayoutView labels = form.findViewById(R.id.llv_type);
        // Label child 1 is 家 on a new form.
        assertEquals("家", ((TextView) labels.getChildAt(1)).getText().toString());
        labels.getChildAt(1).performClick();
        ((Switch) form.findViewById(R.id.sw_view)).setChecked(true);
        form.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(form::isFinishing);

        JsonArray stored = server.list("addresses");
        // The new record is appended after the seeded one. Saving it with the default switch on
        // clears the old default in the store.
        assertEquals(2, stored.size());
        JsonObject added = stored.get(1).getAsJsonObject();
        assertEquals("张三", added.get("name").getAsString());
        assertEquals("13800138000", added.get("mobile").getAsString());
        assertEquals(2, added.get("sex").getAsInt());
        assertEquals(region[0], added.get("province").getAsString());
        assertEquals(region[1], added.get("city").getAsString());
        assertEquals(region[2], added.get("district").getAsString());
        assertEquals("人民路1号", added.get("address").getAsString());
        assertEquals("家", added.get("label_name").getAsString());
        assertEquals("1", added.get("is_default").getAsString());
        assertEquals("0", stored.get(0).getAsJsonObject().get("is_default").getAsString());

        // Pause and resume make the list reload and pick up the new record.
        controller.pause().resume();
        TestEnv.waitFor(() -> rows(list).size() == 2);
        View row = row(list, 1);
        assertEquals("家", text(row, R.id.tv_type));
        assertEquals("张三", text(row, R.id.tv_name));
        assertEquals("13800138000", text(row, R.id.tv_phone));
        assertEquals(region[0] + " " + region[1] + " " + region[2] + " 人民路1号", text(row, R.id.tv_address));
        assertEquals(R.mipmap.icon_address_checkbox_checked, leftIcon(row));
    }

    @Test
    public void eachMissingOrBadFieldStopsTheSave() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        // An empty address_id and type -1 open the form for a new address without a list behind
        // it.
        intent.putExtra("address_id", "");
        intent.putExtra("type", -1);
        AddAddressActivity form = TestEnv.launch(intent);
        // a tap is taken once the looper has run since the last one (ButterKnife's debouncing)
        View submit = form.findViewById(R.id.tv_submit);
        submit.performClick();
        TestEnv.idle();
        // The checks run in a fixed order: receiver, phone, phone format, region, then detail.
        // Each submit shows only the first one that fails.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_name, "张三");
        submit.performClick();
        TestEnv.idle();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // A five-digit number is present but not a valid mobile, so it fails the format check.
        type(form, R.id.edt_phone, "12345");
        submit.performClick();
        TestEnv.idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_phone, "13800138000");
        submit.performClick();
        TestEnv.idle();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickRegion(form);
        submit.performClick();
        TestEnv.idle();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        TestEnv.idle();
        // None of the refusals reaches the server: nothing is sent, nothing stored, and the form
        // stays open.
        assertFalse(server.calls.contains(ADD));
        assertEquals(0, server.list("addresses").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editShowsTheStoredAddressAndSavesTheNewName() {
        login();
        store(1, "张三", "家", "1");
        ActivityController<AddressActivity> controller = list();
        AddressActivity list = controller.get();
        TestEnv.waitFor(() -> rows(list).size() == 1);
        // The row's edit button opens the form with the stored record.
        row(list, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity form = TestEnv.launch(TestEnv.nextStarted());
        assertEquals("修改地址", text(form.getWindow().getDecorView(), R.id.center_title));
        EditText name = form.findViewById(R.id.edt_name);
        TestEnv.waitFor(() -> name.getText().toString().equals("张三"));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_audio2)).isChecked());
        assertEquals("13900000001", ((EditText) form.findViewById(R.id.edt_phone)).getText().toString());
        // A stored region fills the form as the three names run together, unlike the spaced text a
        // fresh pick shows.
        assertEquals("浙江省杭州市西湖区", text(form.getWindow().getDecorView(), R.id.tv_address));
        assertEquals("文三路1号", ((EditText) form.findViewById(R.id.edt_address_detail)).getText().toString());
        assertTrue(((Switch) form.findViewById(R.id.sw_view)).isChecked());
        LabelLayoutView labels = form.findViewById(R.id.llv_type);
        // When editing, the stored label is the first label shown and the first choice.
        assertEquals("家", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("家", labels.getChoiceModelList().get(0).getTextValue());

        name.setText("李四");
        form.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(form::isFinishing);
        // The save updates the same record (address_id 1), so label and sex keep their values.
        JsonObject stored = server.list("addresses").get(0).getAsJsonObject();
        assertEquals(1, stored.get("address_id").getAsInt());
        assertEquals("李四", stored.get("name").getAsString());
        assertEquals("家", stored.get("label_name").getAsString());
        assertEquals(2, stored.get("sex").getAsInt());

        // The list picks up the new name only after it reloads on resume.
        controller.pause().resume();
        TestEnv.waitFor(() -> "李四".equals(rows(list).get(0).getName()));
        assertEquals("李四", text(row(list, 0), R.id.tv_name));
    }

    /** Logs in with two stored addresses and opens the list once both rows show. */
    private AddressActivity listOfTwo() {
        login();
        store(1, "张三", "家", "1");
        store(2, "王五", "公司", "0");
        AddressActivity list = list().get();
        // Waits until both rows have loaded so the callers can tap them.
        TestEnv.waitFor(() -> rows(list).size() == 2);
        return list;
    }

    @Test
    public void deleteAsksFirstAndOnlyConfirmRemoves() {
        AddressActivity list = listOfTwo();

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = TestEnv.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("提示", "确认删除该地址？", "取消", "确定")));
        // Cancel closes the prompt without any request to the delete path, and both records
        // remain.
        dialog.findViewById(R.id.tv_cancel).performClick();
        TestEnv.idle();
        assertFalse(dialog.isShowing());
        assertFalse(server.calls.contains("v1/5cadd0d3a0c93"));
        assertEquals(2, server.list("addresses").size());

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // Confirm removes the tapped first record from the store and the list reloads, leaving 王五.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> rows(list).size() == 1);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("addresses").size());
        assertEquals("王五", rows(list).get(0).getName());
    }

    @Test
    public void pullUpEndsSoALaterDeleteStillReloads() {
        AddressActivity list = listOfTwo();
        ((SmartRefreshLayout) list.findViewById(R.id.crl_list)).autoLoadMore();
        // settle runs the load-more work to its end.
        TestEnv.settle();
        assertEquals(2, rows(list).size());
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After the pull-up, a confirmed delete still reloads the list down to one row.
        TestEnv.waitFor(() -> rows(list).size() == 1);
    }

    @Test
    public void setDefaultMovesTheCheck() {
        login();
        store(1, "张三", "家", "0");
        store(2, "王五", "公司", "1");
        AddressActivity list = list().get();
        TestEnv.waitFor(() -> rows(list).size() == 2);
        // Tapping the first row's default control makes it the default and clears the old one. The
        // list's data, the stub store and the icon all follow.
        row(list, 0).findViewById(R.id.tv_default).performClick();
        TestEnv.waitFor(() -> "1".equals(rows(list).get(0).getIs_default()));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", rows(list).get(1).getIs_default());
        assertEquals("1", server.list("addresses").get(0).getAsJsonObject().get("is_default").getAsString());
        assertEquals("0", server.list("addresses").get(1).getAsJsonObject().get("is_default").getAsString());
        assertEquals(R.mipmap.icon_address_checkbox_checked, leftIcon(row(list, 0)));
    }
}
