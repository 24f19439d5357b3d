/*
 * Holds the financial part of a profile response: a salary-structure URL string and a list of pay
 * slip items, both mapped by Gson from the annotated keys. Nothing is checked or copied, so the
 * list reference passed to the setter or parsed from JSON is the same one the getter returns.
 */
package bd.com.cslsoft.kormee.data.webapi.resmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileFinancialContent{

	@SerializedName("salaryStructureURL")
	private String salaryStructureURL;

	@SerializedName("paySlipList")
	private List<PaySlipListItem> paySlipList;

	public void setSalaryStructureURL(String salaryStructureURL) {
		this.salaryStructureURL = salaryStructureURL;
	}

	public String getSalaryStructureURL(){
		return salaryStructureURL;
	}

	public void setPaySlipList(List<PaySlipListItem> paySlipList) {
		this.paySlipList = paySlipList;
	}

	public List<PaySlipListItem> getPaySlipList(){
		return paySlipList;
	}

	@Override
 	public String toString(){
		return 
			"Content{" + 
			"salaryStructureURL = '" + salaryStructureURL + '\'' + 
			",paySlipList = '" + paySlipList + '\'' + 
			"}";
		}
}
