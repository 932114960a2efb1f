/*
 * Shows a list of service records in a RecyclerView, filling each row from a
 * XIServiceRecordListBean and choosing the row's click action by its service type.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder looks up the bean for the
 * position and hands it to bindItem, which sets the texts and listeners. Types whose action needs
 * the host, namely opening a chat (type 0) or confirming execution (type 5), go out through the
 * OnItemClickListener with the bound position. The other types start activities directly from the
 * stored context. The items list is held by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIServiceRecordListBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;

import java.util.Calendar;
import java.util.List;

public class XIServiceRecordAdapter extends RecyclerView.Adapter {
    private List<XIServiceRecordListBean> items;

    private Context context;

    /**
     * Optional; when it is null, clicks routed to it do nothing.
     */
    private OnItemClickListener  listener;

    public interface OnItemClickListener{
        public void onItemClick(View view , int position);
    }


    /**
     * The activity is kept as a Context, used both for inflating rows and for starting activities.
     */
    public XIServiceRecordAdapter(BaseActivity activity, List<XIServiceRecordListBean> items) {
        this.context = activity;
        this.items = items;
    }
    /**
     * Rows are recycled, so each branch below sets the execute area's visibility, and texts are
     * written even when empty, so no values remain from a previous row. Null bean fields are shown
     * as empty strings.
     */
    private void bindItem(final RecyclerView.ViewHolder holder, XIServiceRecordListBean data, final int position) {

        final ViewHolderList list = (ViewHolderList) holder;
        list.tvOne.setText(data.getPatientName() == null ? "" : data.getPatientName());
        list.tvTwo.setText(data.getPatientSex() == null ? "" : data.getPatientSex());
        list.tvThree.setText(data.getAge() == null ? "" : data.getAge());
        String date = "";
        // This is the current year from the device clock, compared with the year part of the
        // service date.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String serviceDate = data.getServiceDate() == null ? date : data.getServiceDate();
        // dates of the current year are shown without the year
        if(serviceDate.contains("-")){
            // Example: a value shaped yyyy-MM-dd whose year equals the current year becomes MM-dd,
            // because substring(5) drops the four-digit year and its dash. A date from another
            // year is shown whole. If the part before the first dash is not a number, the parse
            // exception is caught and tvFour is not set in this call.
            String[] dates = serviceDate.split("-");
            String date2 = dates[0];
            if(!date2.equals("")){
                try {
                    int year2 = Integer.parseInt(date2);
                    if(year == year2){
                        if(serviceDate.length() > 5){
                            serviceDate = serviceDate.substring(5);
                            list.tvFour.setText(serviceDate);
                        }
                    }else{
                        list.tvFour.setText(serviceDate);
                    }



                }catch (Exception e){

                }

            }
        }

        // Types 0 to 3 show the service name in tvFive; type 5 shows the status name there
        // instead.
        String serviceName = data.getServiceName() == null ? "" : data.getServiceName();
        list.tvSix.setText(data.getServiceTypeName() == null ? "" : data.getServiceTypeName());

        String serviceType=data.getServiceType()==null?"":data.getServiceType();
        String serviceCode =data.getServiceCode()==null?"":data.getServiceCode();
        String answerStatus = data.getAnswerStatus()==null?"":data.getAnswerStatus();
        String contentId=data.getContentId()==null?"":data.getContentId();
        String serviceStatus = (data.getInquiryStatus()) == null? "":data.getInquiryStatus();
        // each service type gets its own click action
        if (serviceType.equals("0")){
            // Type 0 hides the execute area and hands the row click to the listener with the bound
            // position.
            list.view.setVisibility(View.GONE);
            list.rlExecute.setVisibility(View.GONE);
            list.tvFive.setText(""+serviceName);
            list.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClick(v, position);
                    }

                }
            });

        }else if (serviceType.equals("1")){
            list.view.setVisibility(View.GONE);
            list.rlExecute.setVisibility(View.GONE);
            list.tvFive.setText(""+serviceName);
            // When answerStatus is "2", the web page is opened with both issueCode and registerId
            // (the content id). Otherwise only issueCode is sent, to a different action.
            if (answerStatus.equals("2")){
                String title = serviceName;
                String issueCode = serviceCode;
                String registerId = contentId;
                list.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent webIntent = new Intent(context, XSBundleWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title_bundle_web", "" + title);
                        // The page URL is built from ServerConfig's base URL and the action path,
                        // with the query values appended.
                        bundle.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "list/startVisitBackPageToInternational.action?issueCode=" + "" + issueCode+"&registerId="+registerId);
                        webIntent.putExtra("bundle_login", bundle);
                        // The NEW_TASK flag lets startActivity succeed even when context is not an
                        // Activity.
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webIntent);
                    }
                });

            }else {
                String title = serviceName;
                String issueCode = serviceCode;
                list.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent webIntent = new Intent(context, XSBundleWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title_bundle_web", "" + title);
                        bundle.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "list/getVisitModelToInternational.action?issueCode=" + "" + issueCode);
                        webIntent.putExtra("bundle_login", bundle);
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webIntent);
                    }
                });
            }



        }else if (serviceType.equals("2")){
            list.view.setVisibility(View.GONE);
            list.rlExecute.setVisibility(View.GONE);
            list.tvFive.setText(""+serviceName);
            String title = serviceName;

            list.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 opens the push-info screen inside the app, passing the service name
                    // and a fixed label as extras.
                    Intent intent = new Intent(context, XIPushInfoActivity.class);
                    intent.putExtra("xi_service_record_one",title);
                    intent.putExtra("xi_service_record_two","推送消息");
                    context.startActivity(intent);
                }
            });

        }else if (serviceType.equals("3")){
            list.view.setVisibility(View.GONE);
            list.rlExecute.setVisibility(View.GONE);
            list.tvFive.setText(""+serviceName);
            String title = serviceName;
            String issueCode = serviceCode;
            list.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent webIntent = new Intent(context, XSBundleWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_bundle_web", ""+title);
                    // Type 3 passes the service code as infoid.
                    bundle.putString("path_bundle_web", ServerConfig.getInstance().getBaseUrl() + "toPatientInformation/viewToPatientInformationById.action?infoid="+issueCode);
                    webIntent.putExtra("bundle_login", bundle);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webIntent);
                }
            });

        }else if (serviceType.equals("5")){
            // Type 5 shows the status name, and shows the execute button only while the service
            // status is "0"; other statuses hide it.
            String status=data.getServiceStatus()==null?"":data.getServiceStatus();
            String serviceStatusName="";
            if (data.getServiceStatusName()!=null){
                serviceStatusName=data.getServiceStatusName();
            }
            list.tvFive.setText(serviceStatusName);
            // This clears any row click left from a recycled holder of another type, so only the
            // execute button reacts.
            list.rootView.setOnClickListener(null);
            if(status.equals("0")){
                list.view.setVisibility(View.VISIBLE);
                list.rlExecute.setVisibility(View.VISIBLE);
                // The execute button reports to the listener, which the host uses to confirm
                // execution.
                list.tvExecute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onItemClick(v, position);
                        }

                    }
                });
            }else{
                list.view.setVisibility(View.GONE);
                list.rlExecute.setVisibility(View.GONE);
            }


        }


    }

    /**
     * This replaces any earlier listener. The click handlers read the field at click time, so a
     * listener set after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Null entries in the list are skipped without binding.
        XIServiceRecordListBean bean = items.get(position);
        if(bean == null) return;
        bindItem(holder, bean, position);
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one row layout. attachToRoot is false because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ppp, viewGroup, false);
        ViewHolderList title = new ViewHolderList(view);
        return title;
    }

    /**
     * Holds the row's child views. rootView is the whole row, which receives the row-level click
     * listeners.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.tv_execute)
        TextView tvExecute;
        @BindView(R.id.rl_execute)
        RelativeLayout rlExecute;
        @BindView(R.id.view)
        View view;

        private View rootView;
        ViewHolderList(View view) {
            super(view);
            rootView = view;
            // Fills the @BindView fields through the matching _ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

}
