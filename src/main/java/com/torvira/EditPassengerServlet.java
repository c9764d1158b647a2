/*
 * Overwrites every column except PNRNumber in one Passenger row with values posted from an edit
 * form, then redirects to viewPassengers.jsp with a success or error message. doPost reads the
 * eight parameters as strings, converts Age and TicketPrice to numbers and hands everything to
 * updatePassenger on a connection that lives for this request only. A number-format error or a
 * SQLException leads to the error redirect, including the one raised when no row has the given
 * PNRNumber.
 */
package com.torvira;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet("/EditPassengerServlet")
public class EditPassengerServlet extends HttpServlet {
    private static final String DB_URL = "jdbc:sqlite:D:\\Users\\appuser\\MySQLiteDB"; // Replace with your DB path

    static {
        try {
            Class.forName("org.sqlite.JDBC");  // Load SQLite JDBC driver
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // Get form data from the request
        String PNRNumber = request.getParameter("PNRNumber");
        String PassengerName = request.getParameter("PassengerName");
        String Age = request.getParameter("Age");
        String Origin = request.getParameter("Origin");
        String Destination = request.getParameter("Destination");
        String Gender = request.getParameter("Gender");
        String TicketPrice = request.getParameter("TicketPrice");
        String TrainNumber = request.getParameter("TrainNumber");

        // Age and TicketPrice are parsed inside this try, after the connection opens, so bad input
        // ends in the error redirect rather than an unhandled exception. For example, Age "42"
        // becomes 42 and TicketPrice "150.5" becomes 150.5, while Age "abc" or "" throws
        // NumberFormatException.
        try (Connection conn = DriverManager.getConnection(DB_URL)) {
            // Update passenger data in the database
            updatePassenger(conn, PNRNumber, PassengerName, Integer.parseInt(Age), Origin, Destination, Gender,
                    Double.parseDouble(TicketPrice), TrainNumber);
            response.sendRedirect("viewPassengers.jsp?message=Passenger updated successfully.");
        } catch (SQLException | NumberFormatException e) {
            e.printStackTrace();
            response.sendRedirect("viewPassengers.jsp?message=Error updating passenger.");
        }
    }

    private void updatePassenger(Connection conn, String PNRNumber, String PassengerName, int Age, String Origin,
                                 String Destination, String Gender, double TicketPrice, String TrainNumber) throws SQLException {
        // Placeholders 1 to 7 take the new values in SET order and placeholder 8 is the WHERE key,
        // so the setter indices below must match this string. Adding a column means renumbering
        // the PNRNumber setter.
        String sql = "UPDATE Passenger SET PassengerName = ?, Age = ?, Origin = ?, Destination = ?, Gender = ?, TicketPrice = ?, TrainNumber = ? WHERE PNRNumber = ?";

        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, PassengerName);
            pstmt.setInt(2, Age);
            pstmt.setString(3, Origin);
            pstmt.setString(4, Destination);
            pstmt.setString(5, Gender);
            pstmt.setDouble(6, TicketPrice);
            pstmt.setString(7, TrainNumber);
            pstmt.setString(8, PNRNumber);
            // A zero row count means no row had this PNRNumber, and throwing here makes doPost
            // report an error.
            if (pstmt.executeUpdate() == 0) throw new SQLException("No passenger with PNRNumber " + PNRNumber);
        }
    }
}
