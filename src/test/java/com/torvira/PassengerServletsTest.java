/*
 * Drives the register, view, edit and delete servlets against the SQLite file the listener
 * creates, using Mockito request and response mocks, and checks both the redirects sent and the
 * row stored in the Passenger table. Every test works on one fixed PNR: createTable runs once
 * before all tests, each test registers its row first, and removeRows deletes it afterwards so the
 * next test starts without it.
 */
package com.torvira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

class PassengerServletsTest {
    /**
     * All rows these tests write share this key, so cleanup and lookups touch only them and leave
     * other rows in the file alone.
     */
    private static final String PNR = "TEST-PNR-1";

    @BeforeAll
    static void createTable() {
        new PassengerTableListener().contextInitialized(null);
    }

    @AfterEach
    void removeRows() throws Exception {
        try (Connection conn = DriverManager.getConnection(PassengerTableListener.DB_URL);
             PreparedStatement pstmt = conn.prepareStatement("DELETE FROM Passenger WHERE PNRNumber = ?")) {
            pstmt.setString(1, PNR);
            pstmt.executeUpdate();
        }
    }

    /**
     * Only name, age and price vary between register and edit; all values are passed as text, as
     * an HTML form would send them.
     */
    private static HttpServletRequest form(String name, String age, String price) {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameter("PNRNumber")).thenReturn(PNR);
        when(request.getParameter("PassengerName")).thenReturn(name);
        when(request.getParameter("Age")).thenReturn(age);
        when(request.getParameter("Origin")).thenReturn("Oslo");
        when(request.getParameter("Destination")).thenReturn("Bergen");
        when(request.getParameter("Gender")).thenReturn("F");
        when(request.getParameter("TicketPrice")).thenReturn(price);
        when(request.getParameter("TrainNumber")).thenReturn("R41");
        return request;
    }

    private static HttpServletResponse register() throws Exception {
        HttpServletResponse response = mock(HttpServletResponse.class);
        new RegisterPassengerServlet().doPost(form("Ada", "36", "49.5"), response);
        return response;
    }

    /**
     * Joins every column but the key with SQLite's || operator into one comma string, so a single
     * assertEquals checks the whole row; null means no row with the test PNR exists.
     */
    private static String storedRow() throws Exception {
        try (Connection conn = DriverManager.getConnection(PassengerTableListener.DB_URL);
             PreparedStatement pstmt = conn.prepareStatement("SELECT PassengerName || ',' || Age || ',' || Origin || ',' || "
                     + "Destination || ',' || Gender || ',' || TicketPrice || ',' || TrainNumber FROM Passenger WHERE PNRNumber = ?")) {
            pstmt.setString(1, PNR);
            ResultSet rs = pstmt.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    void registerStoresPassengerAndRefusesSamePNRAgain() throws Exception {
        verify(register()).sendRedirect("adminDashboard.jsp?message=Passenger Registration Successful!");
        // The INTEGER 36 and REAL 49.5 come back as text 36 and 49.5, giving the expected string.
        assertEquals("Ada,36,Oslo,Bergen,F,49.5,R41", storedRow());

        // A second register with the same PNR collides with the PNRNumber primary key, and the
        // servlet is expected to redirect back to the form instead.
        verify(register()).sendRedirect("passengerRegister.jsp?message=Registration failed. Please try again.");
    }

    @Test
    @SuppressWarnings("unchecked")
    void viewForwardsRegisteredPassengers() throws Exception {
        register();
        HttpServletRequest request = mock(HttpServletRequest.class);
        RequestDispatcher dispatcher = mock(RequestDispatcher.class);
        when(request.getRequestDispatcher("viewPassengers.jsp")).thenReturn(dispatcher);
        HttpServletResponse response = mock(HttpServletResponse.class);

        new ViewPassengersServlet().doGet(request, response);

        // ArgumentCaptor.forClass only takes the raw List class, hence the unchecked warning
        // suppressed above.
        ArgumentCaptor<List<Passenger>> list = ArgumentCaptor.forClass(List.class);
        verify(request).setAttribute(eq("passengerList"), list.capture());
        verify(dispatcher).forward(request, response);
        // The list may hold other rows from the shared database file, so the test picks its own by
        // PNR; get fails the test if none matches.
        Passenger p = list.getValue().stream().filter(x -> PNR.equals(x.getPNRNumber())).findFirst().get();
        assertEquals("Ada,36,Oslo,Bergen,F,49.5,R41", p.getPassengerName() + "," + p.getAge() + "," + p.getOrigin() + ","
                + p.getDestination() + "," + p.getGender() + "," + p.getTicketPrice() + "," + p.getTrainNumber());
    }

    @Test
    void editChangesStoredPassenger() throws Exception {
        register();
        HttpServletResponse response = mock(HttpServletResponse.class);

        // Same PNR with a new name, age and price, so the existing row must change rather than a
        // second one appear.
        new EditPassengerServlet().doPost(form("Ada L", "37", "55.0"), response);

        verify(response).sendRedirect("viewPassengers.jsp?message=Passenger updated successfully.");
        // The REAL 55.0 reads back as 55.0, and the unchanged fields show only the edited ones
        // moved.
        assertEquals("Ada L,37,Oslo,Bergen,F,55.0,R41", storedRow());
    }

    @Test
    void deleteRemovesStoredPassenger() throws Exception {
        register();
        HttpServletRequest request = mock(HttpServletRequest.class);
        // Only the key is stubbed; any other parameter lookup on this mock returns null.
        when(request.getParameter("PNRNumber")).thenReturn(PNR);
        HttpServletResponse response = mock(HttpServletResponse.class);

        new DeletePassengerServlet().doGet(request, response);

        verify(response).sendRedirect("viewPassengers.jsp?message=Passenger deleted successfully.");
        assertNull(storedRow());
    }
}
