/*
 * Holds one passenger booking as an immutable record: the constructor sets all eight fields once
 * and the getters only read them back. The test builds its expected text from these getters after
 * the view servlet hands over a list of them.
 */
package com.torvira;

public class Passenger {
    /**
     * Mirrors the PNRNumber primary key of the Passenger table, so it names at most one stored
     * row.
     */
    private final String PNRNumber;
    private final String passengerName;
    private final int age;
    private final String origin;
    private final String destination;
    private final String gender;
    private final double ticketPrice;
    private final String trainNumber;

    /**
     * No checks are made here; nulls and any age or price are kept exactly as given.
     */
    public Passenger(String PNRNumber, String passengerName, int age, String origin, String destination,
                     String gender, double ticketPrice, String trainNumber) {
        this.PNRNumber = PNRNumber;
        this.passengerName = passengerName;
        this.age = age;
        this.origin = origin;
        this.destination = destination;
        this.gender = gender;
        this.ticketPrice = ticketPrice;
        this.trainNumber = trainNumber;
    }

    public String getPNRNumber() {
        return PNRNumber;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public int getAge() {
        return age;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getGender() {
        return gender;
    }

    public double getTicketPrice() {
        return ticketPrice;
    }

    public String getTrainNumber() {
        return trainNumber;
    }
}
