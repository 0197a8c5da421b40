/*
 * Parses raw server JSON with GsonHelper.DEFAULT into the Type that ResponseTypes holds for a
 * method code. Code 801 (project list) yields a list in Data plus the page totals; code 802
 * (project details) yields a single object with its nested contract list.
 */
package com.ralvitix.app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.a.a.a.ResponseTypes;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zalrefen.request.GsonHelper;

import com.ralvitix.app.api.ApiRegistry;

/**
 * Answers as the server sends them, parsed by the request framework into the type registered for
 * their method code.
 */
public class ResponseParseTest {

	/**
	 * Runs once before all tests; without this registration, getType has no type for either code.
	 */
	@BeforeClass
	public static void register() {
		ApiRegistry.registerResponseTypes();
	}

	private static Response<?> parse(String code, String json) {
		// The registered Type decides the class of Data and of its elements, which the tests then
		// cast to.
		return (Response<?>) GsonHelper.DEFAULT.fromJson(json, ResponseTypes.getInstance().getType(code));
	}

	@Test
	public void projectListAnswerGivesProjectsAndTotalRows() {
		Response<?> response = parse("801", "{\"Basis\":{\"Status\":1,\"Msg\":\"\",\"Code\":0},"
				+ "\"Page\":{\"Rows\":9,\"Index\":1,\"Size\":2},\"Data\":["
				+ "{\"Id\":7,\"CreditName\":\"Factoring 7\",\"CreditRate\":0.12,\"Amount\":50000.0,"
				+ "\"Deadline\":\"3\",\"DateType\":2,\"BidProgress\":40.5,"
				+ "\"BidStartTime\":\"2024-05-01 10:00:00\",\"TimeLeft\":3600},"
				+ "{\"Id\":8,\"CreditName\":\"Factoring 8\",\"BidProgress\":100.0}]}");

		assertTrue(response.isSuccess());
		// Rows is the total of 9, while Data holds only the 2 items of this page of size 2.
		assertEquals(9, response.getPage().getRows());
		List<?> projects = (List<?>) response.getData();
		assertEquals(2, projects.size());
		BiddingProjectListResponse first = (BiddingProjectListResponse) projects.get(0);
		assertEquals(7, first.getId());
		// In the list answer Deadline is a string, while in the details answer DeadLine is an int.
		assertEquals("3", first.getDeadline());
		assertEquals(3600L, first.getTimeLeft());
		// The second item sends only three fields; the rest are left unset, and BidProgress 100.0
		// is read as a float.
		assertEquals(100f, ((BiddingProjectListResponse) projects.get(1)).getBidProgress(), 0f);
	}

	@Test
	public void projectDetailsAnswerGivesProjectWithItsContracts() {
		Response<?> response = parse("802", "{\"Basis\":{\"Status\":1,\"Code\":0},\"Data\":"
				+ "{\"Id\":7,\"Name\":\"Factoring 7\",\"Rate\":0.125,\"Amount\":50000.0,"
				+ "\"BidAmount\":20000.0,\"DeadLine\":3,\"DateType\":2,\"IsLogin\":1,"
				+ "\"TimeLeft\":86400,\"BaseDesc\":\"%3Cb%3Ebase%3C%2Fb%3E\","
				+ "\"ContractList\":[{\"Key\":\"http://127.0.0.1/c1.png\",\"Val\":\"Contract\"}]}}");

		ProjectInfoResponse project = (ProjectInfoResponse) response.getData();
		assertEquals(7, project.getId());
		// 20000 / 50000 = 0.4, so both amounts are read as numbers, not text.
		assertEquals(0.4, project.getBidAmount() / project.getAmount(), 1e-9);
		assertEquals(3, project.getDeadLine());
		assertEquals(86400L, project.getTimeLeft());
		assertEquals("Contract", project.getContractList().get(0).getVal());
	}
}
